/*
 * Ties the playback seek bar to the player: the current time label follows the bar as it moves,
 * and playback seeks only when the touch ends.
 */
package com.zalrerex.cloudlive.activity;

import android.widget.SeekBar;

import playerui.TimeFormatter;

/**
 * 回放播放进度条监听器
 * 用于处理进度条拖拽和播放位置调整
 */
class PlaybackSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final PlaybackNativeActivity activity;

    PlaybackSeekBarListener(PlaybackNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This runs for user drags and for programmatic updates alike, so the label tracks
        // progress in both cases.
        activity.currentTimeText.setText(TimeFormatter.format(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A drag causes a single seek to its final position, not one seek for each progress
        // change.
        int playbackProgress = seekBar.getProgress();
        activity.seekTo(playbackProgress);
    }
}
