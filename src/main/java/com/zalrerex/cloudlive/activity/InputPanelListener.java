/*
 * Follows the live input panel: on open, the video is moved to fit the page indicator; on close,
 * its position is restored.
 */
package com.zalrerex.cloudlive.activity;

import android.view.View;

import callback.FullScreenCallback;

/**
 * 输入面板监听器
 * 用于处理直播界面输入面板的打开和关闭事件
 */
class InputPanelListener implements FullScreenCallback {
    final LiveNativeActivity activity;

    InputPanelListener(LiveNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputOpen() {
        activity.adaptVideoPosition(activity.pageIndicator);
    }

    @Override
    public void onInputClose() {
        activity.resumeVideoPosition();
        // Full-screen input mode is closed only if the input panel is still visible when the close
        // event arrives.
        if (activity.inputPanel.getVisibility() == View.VISIBLE) {
            activity.fullScreenInputClose();
        }
    }
}
