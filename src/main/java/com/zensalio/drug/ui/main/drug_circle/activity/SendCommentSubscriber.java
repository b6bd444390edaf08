/*
 * On each send click, hides the keyboard, validates the comment text and, if it is valid, posts it
 * for the current circle with the activity's reply target. The response passes through a progress
 * transformer, then CommentResultAction, which may refresh the page, and finally
 * CommentResultSubscriber, which shows the message and clears the box.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.text.TextUtils;

import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.rx.transformer.ProgressTransformer;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.R;
import com.zensalio.drug.util.KeyboardHelper;

import app.html.CircleRequests;

class SendCommentSubscriber extends SimpleSubscriber {
    final YDCircleDetailActivity activity;
    SendCommentSubscriber(YDCircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onNext(Object object) {
        Void unused = (Void) object;
        handleSend(unused);
    }

    public void handleSend(Void unused) {
        KeyboardHelper.hideKeyboard(activity);
        String remark;
        String result;
        // Two trimmed forms are read: remark, from getPlainText, is what gets sent, while result,
        // from getText, is what the length rules check.
        remark = activity.commentEdit.getPlainText().toString().trim();
        result = activity.commentEdit.getText().toString().trim();
        // If either form is empty the send stops, so text that trims to nothing, such as only
        // spaces, shows the empty-input toast.
        if (TextUtils.isEmpty(result) || TextUtils.isEmpty(remark)) {
            ToastUtil.show(activity, UiThreadUtils.getString(R.string.input_empty));
        } else if (result.length() < 1) {
            String limitText = String.format(activity.getString(R.string.small_limit), 1);
            ToastUtil.show(activity, limitText);
        } else if (result.length() > 140) {
            String limitText = String.format(activity.getString(R.string.large_limit), 140);
            ToastUtil.show(activity, limitText);
        } else {
            CircleRequests.commentCircle(activity.mApi,
                    activity.circleBean,
                    remark,
                    activity.replyToId,
                    activity.replyToName)
                    .compose(new ProgressTransformer(activity)).doOnNext(CommentResultAction.create(this))
                    .subscribe(new CommentResultSubscriber(this));

        }
    }
}
