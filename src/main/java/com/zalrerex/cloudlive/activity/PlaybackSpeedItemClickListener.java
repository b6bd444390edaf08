/*
 * Applies a speed picked from the speed popup list. The label and the SDK speed are taken from two
 * parallel arrays at the clicked position; then the popup closes and the title bar's automatic
 * hiding resumes.
 */
package com.zalrerex.cloudlive.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalrerex.sdk.HtSdk;

/**
 * 播放速度选择器列表项点击监听器
 * 用于处理播放速度选择事件
 */
class PlaybackSpeedItemClickListener implements AdapterView.OnItemClickListener {
    final PlaybackNativeActivity activity;

    PlaybackSpeedItemClickListener(PlaybackNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // speedLabels and speedValues must line up by index, and position must be within both
        // arrays.
        activity.speedText.setText(activity.speedLabels[position]);
        HtSdk.getInstance().setPlaybackPlaySpeed(activity.speedValues[position]);
        activity.speedPopup.dismiss();
        // The reference is cleared after dismissing, so the activity holds no closed popup.
        activity.speedPopup = null;
        activity.autoDismissTitleBar();
    }
}
