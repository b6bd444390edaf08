/*
 * On album selection, records the chosen index, clears the album items shown in the fragment, and
 * asks the SDK to play the album at that index.
 */
package com.zalrerex.cloudlive.activity;

import com.zalrerex.cloudlive.fragment.PlaybackAlbumFragment;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.module.PlaybackInfo;

/**
 * 专辑选择回调监听器
 * 用于处理专辑项选择事件
 */
class PlaybackAlbumSelectListener implements PlaybackAlbumFragment.OnAlbumSelectListener {
    final PlaybackNativeActivity activity;

    PlaybackAlbumSelectListener(PlaybackNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAlbumSelected(int index) {
        // The index goes into the shared PlaybackInfo singleton before playback starts.
        PlaybackInfo.getInstance().setCurrentAlbumIndex(index);
        activity.albumFragment.clearAlbumItems();
        // index must lie within the data manager's album list, or get throws.
        HtSdk.getInstance().playAlbum(PlaybackDataManage.getInstance().getAlbumList().get(index));
    }
}
