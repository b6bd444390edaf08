/*
 * Final subscriber for a sent comment: it shows the server's message and clears the comment box,
 * and on a login-from-another-device error it opens the matching dialog. It reaches all screen
 * state through the parent's activity.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import com.android.common.util.ToastUtil;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.model.CommentJson;
import com.zensalio.drug.manager.UserManager;

class CommentResultSubscriber extends SimpleSubscriber {
    final SendCommentSubscriber parent;
    CommentResultSubscriber(SendCommentSubscriber parent) {
        this.parent = parent;
    }

    @Override public void onNext(Object object) {
        CommentJson result = (CommentJson) object;
        handleResult(result);
    }

    public void handleResult(CommentJson result) {
        // handleResult does not check isCommentSuccess, so the box is cleared after any delivered
        // result; the page refresh happens earlier, in CommentResultAction via doOnNext.
        ToastUtil.show(parent.activity.context, result.getMessage());
        parent.activity.commentEdit.setText("");
    }

    @Override public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof OtherDeviceLoginException){
            UserManager.getInstance().otherDeviceLoginDialog(parent.activity.context);
        }
    }
}
