/*
 * Stateless shared Rx error callback that drops every error it receives, so a subscription given
 * it ends quietly instead of raising an unhandled-error exception.
 */
package com.zensalio.drug.ui.circle.message;

import rx.functions.Action1;

final class ChatErrorIgnorer implements Action1 {
    private static final ChatErrorIgnorer INSTANCE = new ChatErrorIgnorer();

    private ChatErrorIgnorer() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {

    }
}
