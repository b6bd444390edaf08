/*
 * Restarts automatic hiding of the title bar each time a playback popup closes.
 */
package com.zalrerex.cloudlive.activity;

import android.widget.PopupWindow;

/**
 * 弹窗关闭监听器
 * 弹窗关闭后恢复标题栏自动隐藏
 */
class PlaybackPopupDismissListener implements PopupWindow.OnDismissListener {
    final PlaybackNativeActivity activity;

    PlaybackPopupDismissListener(PlaybackNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.autoDismissTitleBar();
    }
}
