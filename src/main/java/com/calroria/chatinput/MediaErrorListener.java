/*
 * Stateless shared error listener that passes the error codes to the static
 * ChatInputView.onPreviewError. Its boolean result tells MediaPlayer whether the error was
 * handled.
 */
package com.calroria.chatinput;

import android.media.MediaPlayer;

final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    private static final MediaErrorListener INSTANCE = new MediaErrorListener();

    private MediaErrorListener() {
    }

    public static MediaPlayer.OnErrorListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return ChatInputView.onPreviewError(what, extra);
    }
}
