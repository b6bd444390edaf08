/*
 * Handles the pre-download check for a playback item. On success, it starts downloading the
 * activity's pendingDownload and shows a tip. On failure, it shows a tip only for code 2.
 */
package com.zalrerex.cloudlive.activity;

import com.zalrerex.cloudlive.R;
import com.zalrerex.sdk.offline.PlaybackDownloader;
import com.zalrerex.sdk.offline.http.PreDownLoad;

/**
 * 回放下载预下载监听器
 * 用于处理回放内容下载前的预下载状态
 */
class PlaybackPreDownloadListener implements PreDownLoad.OnappendDownloadListener {
    final PlaybackNativeActivity activity;

    PlaybackPreDownloadListener(PlaybackNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success() {
        // pendingDownload must already be set on the activity when this callback arrives.
        PlaybackDownloader.getInstance().startDownload(activity.pendingDownload);
        activity.showTip(activity.getResources().getString(R.string.ToDownload_tip), activity.tipView);
    }

    @Override
    public void fail(int code, String msg) {
        // Code 2 shows the not-enough-memory text; every other failure code shows nothing.
        if (code == 2) {
            activity.showTip(activity.getResources().getString(R.string.Not_enough_memory), activity.tipView);
        }
    }
}
