/*
 * One-shot layout listener: after the first global layout pass it updates the activity's layout
 * and then unregisters itself.
 */
package com.zalrerex.cloudlive.activity;

import android.view.ViewTreeObserver;

/**
 * 布局准备完成监听器
 * 布局完成后更新界面布局，并移除自身
 */
class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LiveNativeActivity activity;

    LayoutReadyListener(LiveNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.updateLayout();
        // Without this removal, updateLayout would run again on every later layout pass.
        activity.rootView.getViewTreeObserver().removeGlobalOnLayoutListener(LayoutReadyListener.this);
    }
}
