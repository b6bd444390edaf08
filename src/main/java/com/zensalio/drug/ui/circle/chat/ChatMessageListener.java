/*
 * Forwards the message list's resend requests for a ChatActivity to its static
 * sendMessageToServer.
 */
package com.zensalio.drug.ui.circle.chat;

import com.zensalio.api.interfaces.IMessage;
import com.zensalio.api.model.ChatMsgBean;

final class ChatMessageListener implements com.calroria.messages.MsgListAdapter.OnMsgResendListener {

    private final ChatActivity activity;

    private ChatMessageListener(ChatActivity activity) {
        this.activity = activity;
    }

    public static com.calroria.messages.MsgListAdapter.OnMsgResendListener of(ChatActivity activity) {
        return new ChatMessageListener(activity);
    }

    @Override
    public void onMessageResend(IMessage message) {
        // The cast requires every message in this adapter to be a ChatMsgBean; any other IMessage
        // type throws ClassCastException.
        ChatActivity.sendMessageToServer(this.activity, (ChatMsgBean) message);
    }
}
