/*
 * Resolves the activity's pendingComment against a user-comment response. On success, the first
 * returned comment is passed with the pending item to updateReplyLocation, and the result is added
 * to the list. On failure, the pending item is added unchanged.
 */
package com.zensalio.drug.ui.newsdetail;

import com.sohu.cyan.android.sdk.entity.ReplySendComment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.UserCommentResp;

import java.util.List;

class UserCommentCallback implements CyanRequestListener {
    final YDCommentListActivity activity;

    UserCommentCallback(YDCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestSucceeded(Object o) {
        UserCommentResp userCommentResp = (UserCommentResp) o;
        onUserCommentLoaded(userCommentResp);
    }

    @Override
    public void onRequestFailed(CyanException e) {
        NewsDetailItem item = activity.pendingComment;
        activity.addCommentItem(item);
    }

    public void onUserCommentLoaded(UserCommentResp userCommentResp) {
        List<ReplySendComment> comments = userCommentResp.comments;
        // A null or empty list adds nothing at all, unlike the failure path, which still adds the
        // pending item.
        if (comments != null && !comments.isEmpty()) {
            ReplySendComment comment = comments.get(0);
            NewsDetailItem originalItem = activity.pendingComment;
            NewsDetailItem item = activity.updateReplyLocation(originalItem, comment);
            activity.addCommentItem(item);
        }
    }
}
