package com.calroria.chatinput;

import android.media.MediaPlayer;

/**
 * Holds no state, so one shared instance serves every player. Only the player is passed on, to
 * ChatInputView.access$3900.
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
        ChatInputView.access$3900(mp);
    }
}
