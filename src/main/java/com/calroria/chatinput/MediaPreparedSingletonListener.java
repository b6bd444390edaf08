package com.calroria.chatinput;

import android.media.MediaPlayer;

/**
 * Holds no state, so one shared instance serves every player: a recording prepared again after a
 * stop plays.
 */
final class MediaPreparedSingletonListener implements MediaPlayer.OnPreparedListener {
    private static final MediaPreparedSingletonListener INSTANCE = new MediaPreparedSingletonListener();

    private MediaPreparedSingletonListener() {
    }

    public static MediaPlayer.OnPreparedListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
