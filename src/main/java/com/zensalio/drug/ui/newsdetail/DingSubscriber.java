package com.zensalio.drug.ui.newsdetail;

import android.support.v7.app.AppCompatActivity;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.rx.transformer.SimpleSubscriber;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.zensalio.drug.R;

/**
 * Subscriber for a row's like action. It decides locally whether to send a like request and passes
 * itself to the request listener, so the response can update the same comment and row.
 */
class DingSubscriber extends SimpleSubscriber<Void> {

    final NewsDetailCommentItem item;
    final Comment comment;

    DingSubscriber(NewsDetailCommentItem item, Comment comment) {
        this.item = item;
        this.comment = comment;
    }

    /**
     * 点赞某一条评论
     */
    @Override
    public void onNext(Void o) {
        // 顶过则不能继续顶
        if (item.dingListener != null) {
            // The local ding flag blocks a second request without calling the listener, so an
            // already-liked comment only shows an alert.
            if (comment.ding) {
                AppToast.INSTANCE.showCommentAlert((AppCompatActivity) item.dingListener, UiThreadUtils.getString(R.string.had_ding));
            } else {
                // Passing this lets DingRequestListener reach the comment and item when the
                // response arrives.
                item.dingListener.dingClick(comment, new DingRequestListener(this));
            }
        }
    }

}
