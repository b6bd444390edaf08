/*
 * Shared stateless Rx mapping step that casts each result to SendMessageResultBean and returns
 * what ChatActivity's static handleSendResult derives from it.
 */
package com.zensalio.drug.ui.circle.chat;

import com.zensalio.api.model.SendMessageResultBean;

import rx.functions.Func1;

final class SendMessageResultFunc implements Func1 {

    private static final SendMessageResultFunc INSTANCE = new SendMessageResultFunc();

    private SendMessageResultFunc() {
    }

    public static Func1 get() {
        return INSTANCE;
    }

    @Override
    public Object call(Object result) {
        return ChatActivity.handleSendResult((SendMessageResultBean) result);
    }
}
