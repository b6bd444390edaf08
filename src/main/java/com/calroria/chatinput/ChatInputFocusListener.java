package com.calroria.chatinput;

import android.view.View;

/**
 * Focus listener that passes the view and its new focus state to ChatInputView.access$3300.
 */
final class ChatInputFocusListener implements View.OnFocusChangeListener {
    private final ChatInputView chatInputView;

    private ChatInputFocusListener(ChatInputView chatInputView) {
        this.chatInputView = chatInputView;
    }

    public static View.OnFocusChangeListener create(ChatInputView chatInputView) {
        return new ChatInputFocusListener(chatInputView);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        ChatInputView.access$3300(chatInputView, v, hasFocus);
    }
}
