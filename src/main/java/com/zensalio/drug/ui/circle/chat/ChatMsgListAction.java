/*
 * Shared stateless Rx callback that casts each emission to ChatMsgListResultBean and hands it to
 * ChatActivity's static handleMsgList.
 */
package com.zensalio.drug.ui.circle.chat;

import com.zensalio.api.model.ChatMsgListResultBean;

import rx.functions.Action1;

final class ChatMsgListAction implements Action1 {

    private static final ChatMsgListAction INSTANCE = new ChatMsgListAction();

    private ChatMsgListAction() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object result) {
        ChatActivity.handleMsgList((ChatMsgListResultBean) result);
    }
}
