package com.calroria.chatinput;

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import com.rx.transformer.SimpleSubscriber;

/**
 * Each item is cast to TextViewTextChangeEvent and handed to onResult. onResult does nothing until it is
 * overridden.
 */
class ChatInputSubscriber extends SimpleSubscriber {
    final ChatInputView chatInputView;

    ChatInputSubscriber(ChatInputView chatInputView) {
        this.chatInputView = chatInputView;
    }

    @Override
    public void onNext(Object data) {
        onResult((TextViewTextChangeEvent) data);
    }

    public void onResult(TextViewTextChangeEvent share){}

}
