package com.calroria.chatinput;

import event.PostShareEvent;

import com.rx.transformer.SimpleSubscriber;

/**
 * Each item is cast to PostShareEvent and handed to onResult. onResult does nothing until it is
 * overridden.
 */
class ChatInputSubscriber extends SimpleSubscriber {
    final ChatInputView chatInputView;

    ChatInputSubscriber(ChatInputView chatInputView) {
        this.chatInputView = chatInputView;
    }

    @Override
    public void onNext(Object data) {
        onResult((PostShareEvent) data);
    }

    public void onResult(PostShareEvent share){}

}
