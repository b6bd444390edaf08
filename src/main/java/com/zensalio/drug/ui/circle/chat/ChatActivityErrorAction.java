/*
 * Shared stateless Rx error callback that casts each emitted item to Throwable and passes it to
 * ChatActivity's static handleError.
 */
package com.zensalio.drug.ui.circle.chat;

import rx.functions.Action1;

final class ChatActivityErrorAction implements Action1 {

    private static final ChatActivityErrorAction INSTANCE = new ChatActivityErrorAction();

    private ChatActivityErrorAction() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        ChatActivity.handleError((Throwable) error);
    }
}
