package com.zensalio.api.model;

/**
 * Reply of sendChatMsg: the message as the server stored it. Code 0 is success.
 */
public class SendMessageResultBean {

    public int code;
    public String msg;
    public ChatMsgBean chatMsg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ChatMsgBean getChatMsg() {
        return chatMsg;
    }
}
