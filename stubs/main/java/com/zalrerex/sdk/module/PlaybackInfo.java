// Stand-in for the live-video SDK's playback session state (which album item plays).
package com.zalrerex.sdk.module;

public class PlaybackInfo {
    private static final PlaybackInfo INSTANCE = new PlaybackInfo();
    private int currentAlbumIndex;

    public static PlaybackInfo getInstance() {
        return INSTANCE;
    }

    public int getCurrentAlbumIndex() {
        return currentAlbumIndex;
    }

    public void setCurrentAlbumIndex(int currentAlbumIndex) {
        this.currentAlbumIndex = currentAlbumIndex;
    }
}
