package com.calroria.chatinput;

import android.media.MediaPlayer;

/**
 * Completion listener that hands the finished player and its owning view to
 * ChatInputView.onPreviewCompletion.
 */
final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    private final ChatInputView chatInputView;

    private MediaCompletionListener(ChatInputView chatInputView) {
        this.chatInputView = chatInputView;
    }

    public static MediaPlayer.OnCompletionListener create(ChatInputView chatInputView) {
        return new MediaCompletionListener(chatInputView);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        chatInputView.onPreviewCompletion(mp);
    }
}
