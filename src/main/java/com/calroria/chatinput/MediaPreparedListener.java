package com.calroria.chatinput;

import android.media.MediaPlayer;

/**
 * Prepared listener that hands the ready player and its owning view to ChatInputView.onPreviewPrepared.
 */
final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    private final ChatInputView chatInputView;

    private MediaPreparedListener(ChatInputView chatInputView) {
        this.chatInputView = chatInputView;
    }

    public static MediaPlayer.OnPreparedListener create(ChatInputView chatInputView) {
        return new MediaPreparedListener(chatInputView);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        chatInputView.onPreviewPrepared(mp);
    }
}
