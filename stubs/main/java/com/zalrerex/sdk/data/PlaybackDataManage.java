// Stand-in for the live-video SDK's playback data store: the album list and the chat auto-scroll state.
package com.zalrerex.sdk.data;

import com.zalrerex.sdk.module.AlbumItemEntity;

import java.util.ArrayList;
import java.util.List;

public class PlaybackDataManage {
    private static final PlaybackDataManage INSTANCE = new PlaybackDataManage();
    private final List<AlbumItemEntity> albumList = new ArrayList<>();
    private boolean autoScroll = true;

    public static PlaybackDataManage getInstance() {
        return INSTANCE;
    }

    public List<AlbumItemEntity> getAlbumList() {
        return albumList;
    }

    public void stopAutoScroll() {
        autoScroll = false;
    }

    public void pauseAutoScroll() {
        autoScroll = false;
    }

    public void resumeAutoScroll() {
        autoScroll = true;
    }

    public boolean isAutoScroll() {
        return autoScroll;
    }
}
