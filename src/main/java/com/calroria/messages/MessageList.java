/*
 * A RecyclerView whose typed setAdapter connects the adapter to a reversed vertical layout manager
 * and to the scroll listener that asks for older pages.
 */
package com.calroria.messages;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The chat's message list: newest message at the bottom, history paged in at the top.
 */
public class MessageList extends RecyclerView {

    public MessageList(Context context) {
        this(context, null);
    }

    public MessageList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public <MESSAGE extends com.zensalio.api.interfaces.IMessage> void setAdapter(MsgListAdapter<MESSAGE> adapter) {
        // reverseLayout true draws adapter position 0 at the bottom, which matches the adapter's
        // newest-first order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        // The adapter needs this manager to scroll to position 0 and to read the last visible
        // position; until it is set, the adapter skips both.
        adapter.setLayoutManager(layoutManager);
        super.setAdapter(adapter);
        addOnScrollListener(adapter.scrollListener());
    }
}
