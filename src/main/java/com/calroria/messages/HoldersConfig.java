package com.calroria.messages;

import com.zensalio.drug.R;

/**
 * Which item layout the message list inflates for a message.
 */
public class HoldersConfig {

    int mItemLayout = R.layout.chat_item_message;
}
