package com.calroria.chatinput;

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import rx.functions.Action1;

/**
 * Each emitted item is cast to TextViewTextChangeEvent, so any other type throws ClassCastException.
 */
final class ChatInputAction implements Action1 {
    private final ChatInputView chatInputView;

    private ChatInputAction(ChatInputView chatInputView) {
        this.chatInputView = chatInputView;
    }

    public static Action1 create(ChatInputView chatInputView) {
        return new ChatInputAction(chatInputView);
    }

    @Override
    public void call(Object event) {
        chatInputView.onTextChanged((TextViewTextChangeEvent) event);
    }
}
