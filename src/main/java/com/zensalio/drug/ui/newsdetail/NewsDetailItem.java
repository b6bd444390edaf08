/*
 * List row model for the news detail screen. Each factory sets one payload field and the matching
 * type tag, and leaves the other payloads null. The adapter uses type as the view type, so payload
 * and type must agree.
 */
package com.zensalio.drug.ui.newsdetail;

import com.sohu.cyan.android.sdk.entity.Comment;

class NewsDetailItem {

    /**
     * These values are returned as view types by NewsDetailAdapter.getItemType, so they must stay
     * distinct.
     */
    static final int TYPE_HEADER = 0;
    static final int TYPE_TITLE = 1;
    static final int TYPE_COMMENT = 2;
    static final int TYPE_LOAD_MORE = 3;
    static final int TYPE_EXPAND_MORE = 4;

    public int type;

    public String title;

    public String tip;

    public String loadMoreText;

    public String expandMoreText;

    Comment comment;

    static NewsDetailItem ofTitle(String title) {
        NewsDetailItem item = new NewsDetailItem();
        item.title = title;
        item.type = TYPE_TITLE;
        return item;
    }

    static NewsDetailItem ofComment(Comment comment) {
        NewsDetailItem item = new NewsDetailItem();
        item.comment = comment;
        item.type = TYPE_COMMENT;
        return item;
    }

    /**
     * Tip rows carry TYPE_HEADER, which the adapter's createItem does not map to a holder.
     */
    static NewsDetailItem ofTip(String tip) {
        NewsDetailItem item = new NewsDetailItem();
        item.tip = tip;
        item.type = TYPE_HEADER;
        return item;
    }

    static NewsDetailItem ofLoadMore(String loadMoreText) {
        NewsDetailItem item = new NewsDetailItem();
        item.loadMoreText = loadMoreText;
        item.type = TYPE_LOAD_MORE;
        return item;
    }

    static NewsDetailItem ofExpandMore(String expandMoreText) {
        NewsDetailItem item = new NewsDetailItem();
        item.expandMoreText = expandMoreText;
        item.type = TYPE_EXPAND_MORE;
        return item;
    }
}
