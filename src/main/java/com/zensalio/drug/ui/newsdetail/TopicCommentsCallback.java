/*
 * Handles the response for a further page of topic comments. On success each comment is cached,
 * wrapped as a list item and appended to the adapter. Either outcome clears the activity's
 * loadingMore flag.
 */
package com.zensalio.drug.ui.newsdetail;

import android.widget.Toast;

import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicCommentsResp;

import java.util.ArrayList;
import java.util.List;

class TopicCommentsCallback implements CyanRequestListener {
    final YDCommentListActivity activity;

    TopicCommentsCallback(YDCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestSucceeded(Object o) {
        TopicCommentsResp topicCmtResp = (TopicCommentsResp) o;
        onTopicCommentsLoaded(topicCmtResp);
    }

    @Override
    public void onRequestFailed(CyanException e) {
        // A failure shows the SDK's error message and appends nothing to the list.
        Toast.makeText(activity.self, e.error_msg, Toast.LENGTH_SHORT).show();
        activity.loadingMore = false;
    }

    public void onTopicCommentsLoaded(TopicCommentsResp topicCmtResp) {
        List<NewsDetailItem> items = new ArrayList<>();
        // A null comment list throws inside this block. The exception is caught, so the adapter
        // still receives the items built so far (possibly none) and loadingMore is still reset.
        try {
            CommentCacheUtil.INSTANCE.cacheComments(topicCmtResp.comments);
            for (Comment comment : topicCmtResp.comments) {
                items.add(NewsDetailItem.ofComment(comment));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        activity.commentAdapter.addItems(items);
        activity.loadingMore = false;
    }
}
