package com.calroria.chatinput;

import android.view.View;

/**
 * Click listener that hands each clicked view to ChatInputView.access$3200 together with its
 * owner.
 */
final class ChatInputClickListener implements View.OnClickListener {
    private final ChatInputView chatInputView;

    private ChatInputClickListener(ChatInputView chatInputView) {
        this.chatInputView = chatInputView;
    }

    public static View.OnClickListener create(ChatInputView chatInputView) {
        return new ChatInputClickListener(chatInputView);
    }

    @Override
    public void onClick(View v) {
        ChatInputView.access$3200(chatInputView, v);
    }
}
