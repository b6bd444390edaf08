/*
 * Click listener bound to one ChatInputView through create. Any view it is attached to calls
 * dismissMenuLayout on that view; the clicked View argument is ignored.
 */
package com.calroria.chatinput;

import android.view.View;

/**
 * The camera panel's close button: closes the input bar's menu.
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
        chatInputView.dismissMenuLayout();
    }
}
