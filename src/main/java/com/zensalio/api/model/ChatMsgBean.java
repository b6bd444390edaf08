/*
 * Holds one chat message with its sender, content and creation time, plus a send state the screen
 * sets locally. The state is transient and starts as SEND_SUCCEED, so a message reads as sent
 * unless setMessageStatus changes it.
 */
package com.zensalio.api.model;

import com.zensalio.api.interfaces.IMessage;

/**
 * One private message. The sender's name and avatar are not in the server's reply; the chat screen
 * fills them in.
 */
public class ChatMsgBean implements IMessage {

    public String id;
    public String chatId;
    public String content;
    public String fromUid;
    public String fromName;
    public String fromAvatar;
    public long createTime;
    /**
     * transient keeps the state out of Java serialization.
     */
    private transient MessageStatus messageStatus = MessageStatus.SEND_SUCCEED;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatId() {
        return chatId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public MessageStatus getMessageStatus() {
        // A null status reads as SEND_SUCCEED, whether it was set to null or left null because the
        // field initializer never ran.
        return messageStatus == null ? MessageStatus.SEND_SUCCEED : messageStatus;
    }

    public void setMessageStatus(MessageStatus messageStatus) {
        this.messageStatus = messageStatus;
    }
}
