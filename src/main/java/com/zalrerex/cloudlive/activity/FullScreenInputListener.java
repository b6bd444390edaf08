/*
 * Follows the full-screen input box. On open, it enters the activity's full-screen input mode and
 * moves the video to fit the full-screen view. On close, it leaves that mode and restores the
 * video position.
 */
package com.zalrerex.cloudlive.activity;

import callback.FullScreenCallback;

/**
 * 全屏输入监听器
 * 用于处理全屏状态下的输入框事件
 */
class FullScreenInputListener implements FullScreenCallback {
    final LiveNativeActivity activity;

    FullScreenInputListener(LiveNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputOpen() {
        activity.fullScreenInputOpen();
        activity.adaptVideoPosition(activity.fullScreenView);
    }

    @Override
    public void onInputClose() {
        activity.fullScreenInputClose();
        activity.resumeVideoPosition();
    }
}
