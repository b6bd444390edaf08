/*
 * Holds the arguments of a comment post so it can be sent again once the call it is passed to
 * succeeds. Success calls CyanCommentHelper.startPostComment with the same activity, topicId,
 * parentId, content and replyId; an error only shows a fixed try-again-later toast and does not
 * retry.
 */
package com.zensalio.drug.util;

import android.app.Activity;

import com.android.common.util.ToastUtil;
import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.exception.CyanException;

final class RetryCallback implements CallBack {
    final Activity activity;
    final long topicId;
    final long parentId;
    final String content;
    final long replyId;

    RetryCallback(Activity activity, long topicId, long parentId, String content, long replyId) {
        this.activity = activity;
        this.topicId = topicId;
        this.parentId = parentId;
        this.content = content;
        this.replyId = replyId;
    }

    @Override
    public void success() {
        CyanCommentHelper.startPostComment(activity, topicId, parentId, content, replyId);
    }

    @Override
    public void error(CyanException e) {
        ToastUtil.show(activity, "请稍后再试！");
    }
}
