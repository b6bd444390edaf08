package com.zensalio.api.interfaces;

/**
 * A message of the chat list, with the send state the list shows beside it.
 */
public interface IMessage {

    enum MessageStatus {
        SEND_GOING,
        SEND_SUCCEED,
        SEND_FAILED
    }

    String getId();

    MessageStatus getMessageStatus();
}
