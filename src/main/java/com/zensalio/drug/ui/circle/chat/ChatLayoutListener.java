/*
 * Creates one listener per activity through of(); it is the adapter between the message list's
 * load-more callback and ChatActivity's static onSizeChanged.
 */
package com.zensalio.drug.ui.circle.chat;

/**
 * The message list's load-more listener: hands page and total count to ChatActivity.onSizeChanged.
 */
final class ChatLayoutListener implements com.calroria.messages.MsgListAdapter.OnLoadMoreListener {

    private final ChatActivity activity;

    private ChatLayoutListener(ChatActivity activity) {
        this.activity = activity;
    }

    public static com.calroria.messages.MsgListAdapter.OnLoadMoreListener of(ChatActivity activity) {
        return new ChatLayoutListener(activity);
    }

    @Override
    public void onLoadMore(int page, int totalCount) {
        // Page and totalCount are forwarded unchanged along with the bound activity.
        ChatActivity.onSizeChanged(activity, page, totalCount);
    }
}
