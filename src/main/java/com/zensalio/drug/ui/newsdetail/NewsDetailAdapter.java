/*
 * Adapter for the news detail list. It maps each NewsDetailItem's type to a row holder, finds
 * section title positions by scanning the data, and inserts rows with matching change notices.
 * Comment rows get the hosting activity as their like listener and this adapter as a second
 * argument. It also holds a comment id that callers set and read.
 */
package com.zensalio.drug.ui.newsdetail;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.base.AdapterItem;
import com.base.BaseViewHolder;
import com.base.ItemAdapter;

import java.util.List;

class NewsDetailAdapter extends ItemAdapter<NewsDetailItem> {
    private AppCompatActivity activity;
    private long commentId;

    NewsDetailAdapter(AppCompatActivity activity, List<NewsDetailItem> data) {
        // The caller's list is stored as is, so addItem and addItems change that same list.
        items = data;
        this.activity = activity;
    }

    @Override
    @NonNull
    public AdapterItem<NewsDetailItem> createItem(int viewType) {
        BaseViewHolder<NewsDetailItem> viewHolder = null;

        switch (viewType) {
            case NewsDetailItem.TYPE_TITLE:
                viewHolder = new NewsDetailTitleItem();
                break;

            case NewsDetailItem.TYPE_COMMENT:
                // The activity must implement DingListener, or this cast throws when the first
                // comment row is created.
                viewHolder = new NewsDetailCommentItem((NewsDetailCommentItem.DingListener) activity, this);
                break;

            case NewsDetailItem.TYPE_LOAD_MORE:
                viewHolder = new LoadMoreItem();
                break;

            case NewsDetailItem.TYPE_EXPAND_MORE:
                viewHolder = new ExpandMoreItem(activity);
                break;

            case NewsDetailItem.TYPE_HEADER:
            default:
                break;
        }

        return viewHolder;
    }

    /**
     * 找到第一个title的位置
     */
    public int findTitlePosition() {
        // Falls back to 1 when no title row exists. The first match wins, so with titles at 2 and
        // 7 the result is 2.
        int position = 1;
        List<NewsDetailItem> items = getData();
        for (int i = 0; i < items.size(); i++) {
            NewsDetailItem item = items.get(i);
            if (item != null && item.type == NewsDetailItem.TYPE_TITLE) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * 找到全部评论的位置
     */
    public int findAllCommentsPosition() {
        // Also defaults to 1. Only a title row whose text equals the fixed section string counts,
        // and the first such row is returned.
        int position = 1;
        List<NewsDetailItem> items = getData();
        for (int i = 0; i < items.size(); i++) {
            NewsDetailItem item = items.get(i);
            if (item != null && item.type == NewsDetailItem.TYPE_TITLE
                    && item.title.equals("全部评论")) {
                position = i;
                break;
            }
        }

        return position;
    }

    @Override
    public int getItemType(NewsDetailItem item) {
        return item.type;
    }

    public void addItem(int position, NewsDetailItem item) {
        items.add(position, item);
        // Only the inserted slot is reported, so rows after it shift without a full rebind.
        notifyItemInserted(position);
    }

    public void addItems(int position, List<NewsDetailItem> newItems) {
        items.addAll(position, newItems);
        // Reports a range that starts at position and spans newItems.size() rows. Inserting 3
        // items at 5 reports rows 5 to 7.
        notifyItemRangeInserted(position, newItems.size());
    }

    /**
     * commentId stays 0 until it is set.
     */
    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public long getCommentId() {
        return commentId;
    }
}
