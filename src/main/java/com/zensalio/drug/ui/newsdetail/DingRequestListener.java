package com.zensalio.drug.ui.newsdetail;

import android.support.v7.app.AppCompatActivity;

import com.android.customviews.alert.AppToast;
import com.android.common.util.UiThreadUtils;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.CommentActionResp;
import com.zensalio.drug.R;

/**
 * Receives the result of a like request started by DingSubscriber and reads the comment and row
 * views through that subscriber. On success it updates the comment's local state and the praise
 * widgets. A zero count or a failed request shows an alert instead. The alert casts dingListener
 * to AppCompatActivity, so that listener must be one.
 */
class DingRequestListener implements CyanRequestListener<CommentActionResp> {

    final DingSubscriber dingSubscriber;

    DingRequestListener(DingSubscriber dingSubscriber) {
        this.dingSubscriber = dingSubscriber;
    }

    @Override
    public void onRequestSucceeded(CommentActionResp commentActionResp) {
        // A non-zero count means the like was accepted. The local count is then raised by one
        // rather than read from the response, so 4 becomes 5 and the label shows "5".
        if (commentActionResp.count != 0) {
            dingSubscriber.comment.support_count++;
            dingSubscriber.comment.ding = true;
            dingSubscriber.item.mPraise.setSelected(true);
            dingSubscriber.item.mTvPraiseCount.setSelected(true);
            dingSubscriber.item.mTvPraiseCount.setText(String.valueOf(
                    dingSubscriber.comment.support_count));
        } else {
            // 已顶
            AppToast.INSTANCE.showCommentAlert((AppCompatActivity) dingSubscriber.item.dingListener, UiThreadUtils.getString(R.string.ding_more_time));
        }
    }

    @Override
    public void onRequestFailed(CyanException e) {
        // A failed request shows the same message as a repeated like.
        AppToast.INSTANCE.showCommentAlert((AppCompatActivity) dingSubscriber.item.dingListener, UiThreadUtils.getString(R.string.ding_more_time));
    }
}
