/*
 * Holds the chat's messages newest first in one list and binds each of them to the same inflated
 * item layout. It reports two user-driven events outward: a tap on a failed message's status goes
 * to the resend listener, and scrolling the oldest loaded item into view asks the load-more
 * listener for the next page. MessageList.setAdapter must hand over the layout manager and
 * register scrollListener(); without these, scrolling to the bottom and paging do nothing. Each
 * insert or replace notifies exactly the positions it touched.
 */
package com.calroria.messages;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensalio.api.interfaces.IMessage;
import com.zensalio.api.model.ChatMsgBean;
import com.zensalio.drug.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of MessageList. Item 0 is the newest message, shown at the bottom (the list is
 * reversed); older pages are appended at the end, i.e. at the top of the screen.
 */
public class MsgListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<MsgListAdapter.MessageHolder> {

    /** Asked for the message to send again after the user taps a failed one. */
    public interface OnMsgResendListener<MESSAGE extends IMessage> {
        void onMessageResend(MESSAGE message);
    }

    /** Asked for more history when the oldest loaded message comes into view. */
    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalCount);
    }

    /**
     * Supplies the one layout resource that every item inflates, whatever its view type.
     */
    private final HoldersConfig mHolders;

    private final ImageLoader mImageLoader;

    /**
     * The newest message is at index 0 and older pages are appended at the end; change it only
     * through the methods below, so that each notify call matches the indices that changed.
     */
    private final List<MESSAGE> mItems = new ArrayList<>();

    private OnMsgResendListener<MESSAGE> mMsgResendListener;

    private OnLoadMoreListener mLoadMoreListener;

    /**
     * Set by MessageList.setAdapter and null before that; while it is null, scrollToBottom and
     * load-more detection do nothing.
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * Counts the pages requested so far; it is pre-incremented, so the first request passes 1, and
     * nothing in this class resets it.
     */
    private int mPage;

    /** senderId: the current user's id (the list shows every message alike). */
    public MsgListAdapter(String senderId, HoldersConfig holders, ImageLoader imageLoader) {
        this.mHolders = holders;
        this.mImageLoader = imageLoader;
    }

    void setLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public void setMsgResendListener(OnMsgResendListener<MESSAGE> listener) {
        this.mMsgResendListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }

    /** Adds a new message at the bottom; scroll shows it. */
    public void addToStart(MESSAGE message, boolean scroll) {
        // Inserting at 0 and then notifying position 0 shifts every existing item up by one; with
        // the reversed layout, the new message appears at the bottom.
        mItems.add(0, message);
        notifyItemInserted(0);
        if (scroll) {
            scrollToBottom();
        }
    }

    /** Appends older messages (may be null: nothing to add); scroll shows the newest message. */
    public void addToEnd(List<MESSAGE> messages, boolean scroll) {
        // A null or empty page still scrolls when asked. Example: with 20 items and a page of 10,
        // the new items land at 20..29 and the notify covers the range (20, 10).
        if (messages != null && !messages.isEmpty()) {
            int oldSize = mItems.size();
            mItems.addAll(messages);
            notifyItemRangeInserted(oldSize, messages.size());
        }
        if (scroll) {
            scrollToBottom();
        }
    }

    /** Replaces the message whose id is oldId; does nothing when there is none. */
    public void updateMessage(String oldId, MESSAGE newMessage) {
        // A linear scan by id that replaces only the first match; a stored message whose getId()
        // returns null makes equals throw NullPointerException.
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getId().equals(oldId)) {
                mItems.set(i, newMessage);
                notifyItemChanged(i);
                return;
            }
        }
    }

    private void scrollToBottom() {
        // Position 0 is the newest message, which the reversed layout draws at the bottom; nothing
        // happens before the manager is set or while the list is empty.
        if (mLayoutManager != null && !mItems.isEmpty()) {
            mLayoutManager.scrollToPosition(0);
        }
    }

    RecyclerView.OnScrollListener scrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires whenever the last adapter position, which is the oldest loaded message, is
                // visible during a scroll callback; totalCount is the current item count. Each
                // matching callback raises the page number again.
                if (mLoadMoreListener != null && mLayoutManager != null && !mItems.isEmpty()
                        && mLayoutManager.findLastVisibleItemPosition() == mItems.size() - 1) {
                    mLoadMoreListener.onLoadMore(++mPage, mItems.size());
                }
            }
        };
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, so every message inflates the layout from HoldersConfig.
        View view = LayoutInflater.from(parent.getContext()).inflate(mHolders.mItemLayout, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        final MESSAGE message = mItems.get(position);
        // Only a ChatMsgBean fills the name, content and avatar views; for any other IMessage
        // type, these views keep whatever they already show.
        if (message instanceof ChatMsgBean) {
            ChatMsgBean bean = (ChatMsgBean) message;
            holder.name.setText(bean.fromName);
            holder.content.setText(bean.getContent());
            mImageLoader.loadAvatarImage(holder.avatar, bean.fromAvatar);
        }
        // Every branch sets both visibility and the click listener, because holders are recycled
        // and would otherwise keep the previous message's status or its resend handler.
        IMessage.MessageStatus status = message.getMessageStatus();
        if (status == IMessage.MessageStatus.SEND_FAILED) {
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setText(R.string.chat_msg_resend);
            // The lambda captures the message bound now, and it reads the listener only at tap
            // time, so a listener set after binding still receives the tap.
            holder.status.setOnClickListener(v -> {
                if (mMsgResendListener != null) {
                    mMsgResendListener.onMessageResend(message);
                }
            });
        } else if (status == IMessage.MessageStatus.SEND_GOING) {
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setText(R.string.chat_msg_sending);
            holder.status.setOnClickListener(null);
        } else {
            holder.status.setVisibility(View.GONE);
            holder.status.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Finds the four views once for each inflated item, so binding doesn't have to search the view
     * tree every time.
     */
    static class MessageHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView content;
        final TextView status;

        MessageHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.chat_msg_avatar);
            name = (TextView) itemView.findViewById(R.id.chat_msg_name);
            content = (TextView) itemView.findViewById(R.id.chat_msg_content);
            status = (TextView) itemView.findViewById(R.id.chat_msg_status);
        }
    }
}
