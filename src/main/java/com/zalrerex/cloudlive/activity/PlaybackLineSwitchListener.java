/*
 * Passes the line chosen in the line switch dialog straight to the SDK as the new playback video
 * line; the activity is not changed here.
 */
package com.zalrerex.cloudlive.activity;

import com.zalrerex.cloudlive.dialog.SwitchLineFragment;
import com.zalrerex.sdk.HtSdk;

/**
 * 线路切换回调监听器
 * 用于处理回放视频线路切换事件
 */
class PlaybackLineSwitchListener implements SwitchLineFragment.LineSwitchCallback {
    final PlaybackNativeActivity activity;

    PlaybackLineSwitchListener(PlaybackNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLineSelected(String line) {
        HtSdk.getInstance().switchPlaybackVideoLine(line);
    }
}
