/*
 * Relays focus changes to the ChatInputView given to create. The private constructor makes create
 * the only way to get one, and the View argument is ignored.
 */
package com.calroria.chatinput;

import android.view.View;

/**
 * Focus listener that passes the new focus state to ChatInputView.onInputFocusChange.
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
        chatInputView.onInputFocusChange(hasFocus);
    }
}
