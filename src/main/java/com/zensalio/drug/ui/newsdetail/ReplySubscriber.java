/*
 * Subscriber for the popup's reply action. It closes the popup, then starts a reply only when the
 * like listener is an Activity and the reply listener's comment id is positive. It posts through
 * CyanCommentHelper after a login check, and notifies the activity when it also acts as a reply
 * listener.
 */
package com.zensalio.drug.ui.newsdetail;

import android.app.Activity;
import android.widget.PopupWindow;

import com.rx.transformer.SimpleSubscriber;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.CyanCommentHelper;

class ReplySubscriber extends SimpleSubscriber<Void> {

    final NewsDetailCommentItem item;
    final PopupWindow window;
    final Comment comment;

    ReplySubscriber(NewsDetailCommentItem item, PopupWindow window, Comment comment) {
        this.item = item;
        this.window = window;
        this.comment = comment;
    }

    @Override
    public void onNext(Void o) {
        // 回复
        window.dismiss();
        if ((item.dingListener instanceof Activity) && item.replyListener.getCommentId() > 0) {
            // The post runs only when ensureLogin returns true for this activity.
            if (UserManager.getInstance().ensureLogin((Activity) item.dingListener)) {
                CyanCommentHelper.postCommentOrLogin((Activity) item.dingListener,
                        item.replyListener.getCommentId(), comment.comment_id,
                        comment.passport.nickname, comment.passport.user_id);
            }

            // This notification does not depend on the login result. It runs whenever the outer
            // checks pass.
            if (item.dingListener instanceof NewsDetailCommentItem.ReplyListener) {
                ((NewsDetailCommentItem.ReplyListener) item.dingListener).reply(comment.comment_id);
            }
        }
    }
}
