/*
 * Runnable that makes the live activity's progress view visible; it never hides the view.
 */
package com.zalrerex.cloudlive.activity;

import android.view.View;

/**
 * 显示进度条执行器
 * 用于处理进度条显示操作
 */
class ShowProgressRunnable implements Runnable {
    final LiveNativeActivity activity;

    ShowProgressRunnable(LiveNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressView.setVisibility(View.VISIBLE);
    }
}
