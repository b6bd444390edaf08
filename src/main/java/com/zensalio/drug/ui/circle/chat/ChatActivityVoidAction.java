/*
 * Rx callback bound to one ChatActivity: each emission is cast to Void and passed, together with
 * that activity, to the static ChatActivity.handleVoid.
 */
package com.zensalio.drug.ui.circle.chat;

import rx.functions.Action1;

final class ChatActivityVoidAction implements Action1 {

    private final ChatActivity activity;

    private ChatActivityVoidAction(ChatActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(ChatActivity activity) {
        return new ChatActivityVoidAction(activity);
    }

    @Override
    public void call(Object click) {
        ChatActivity.handleVoid(activity, (Void) click);
    }
}
