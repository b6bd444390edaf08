/*
 * Handles the first-page topic load for the comment list activity. It stores the total count, hot
 * and latest comments and the page count on the activity, then caches the comments. It builds the
 * list as titled sections showing at most five hot comments, and sets whether scroll loading may
 * fetch more pages. Success and failure both end the pull-to-refresh state, unless the activity's
 * views are already gone.
 */
package com.zensalio.drug.ui.newsdetail;

import android.widget.Toast;

import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import java.util.ArrayList;
import java.util.List;

class TopicLoadCallback implements CyanRequestListener {
    final YDCommentListActivity activity;

    TopicLoadCallback(YDCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestSucceeded(Object o) {
        TopicLoadResp topicLoadResp = (TopicLoadResp) o;
        onTopicLoaded(topicLoadResp);
    }

    @Override
    public void onRequestFailed(CyanException e) {
        // A response can arrive after the activity has released its views; if any of these is
        // null, nothing is touched.
        if (activity.self == null || activity.scrollLoader == null || activity.mLoadMoreListViewPtrFrame == null) {
            return;
        }
        Toast.makeText(activity.self, e.error_msg, Toast.LENGTH_SHORT).show();
        // After a failure, further scroll loading is switched off until a later load turns it back
        // on.
        activity.scrollLoader.setHasMoreDataToLoad(false);

        activity.stopRefresh(activity.mLoadMoreListViewPtrFrame);
    }

    public void onTopicLoaded(TopicLoadResp topicLoadResp) {
        if (activity.self == null || activity.mLoadMoreListViewPtrFrame == null || activity.commentAdapter == null || activity.scrollLoader == null) {
            return;
        }
        activity.totalCount = topicLoadResp.cmt_sum;
        List<NewsDetailItem> items = new ArrayList<>();
        // With zero comments, the adapter's items are left as they were and only loading more is
        // disabled; the refresh still ends below.
        if (activity.totalCount == 0) {
            activity.scrollLoader.setHasMoreDataToLoad(false);
        } else {
            activity.hotComments = topicLoadResp.hots;
            activity.latestComments = topicLoadResp.comments;
            activity.pageCount = topicLoadResp.total_page_no;
            CommentCacheUtil.INSTANCE.cacheComments(activity.hotComments);
            CommentCacheUtil.INSTANCE.cacheComments(activity.latestComments);

            if (activity.hotComments != null && activity.hotComments.size() > 0) {
                items.add(NewsDetailItem.ofTitle("热门评论"));
                // 最多只显示5条
                for (int i = 0; i < activity.hotComments.size(); i++) {
                    Comment comment = activity.hotComments.get(i);
                    // Example: with 8 hot comments, indices 0–4 go into the visible list and 5–7
                    // go to hotItems, and the expand entry below is added.
                    if (i < 5) {
                        items.add(NewsDetailItem.ofComment(comment));
                    } else {
                        activity.hotItems.add(NewsDetailItem.ofComment(comment));
                    }
                }
                // Added only when more than 5 hot comments exist.
                if (activity.hotComments.size() > 5) {
                    items.add(NewsDetailItem.ofExpandMore("展开更多热门"));
                }
            }
            if (activity.latestComments != null && activity.latestComments.size() > 0) {
                items.add(NewsDetailItem.ofTitle("全部评论"));
                for (int i = 0; i < activity.latestComments.size(); i++) {
                    Comment comment = activity.latestComments.get(i);
                    items.add(NewsDetailItem.ofComment(comment));
                }
            }
            // setItems replaces the whole list, whereas TopicCommentsCallback appends later pages
            // with addItems.
            activity.commentAdapter.setItems(items);
            // Only a page count above 1 leaves scroll loading on; for example, total_page_no 3
            // enables it, while 1 or 0 disables it.
            boolean hasMore = activity.pageCount > 1;
            activity.scrollLoader.setHasMoreDataToLoad(hasMore);
        }
        activity.stopRefresh(activity.mLoadMoreListViewPtrFrame);
    }
}
