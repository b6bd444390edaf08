/*
 * Click subscriber that checks login through UserManager. Only when ensureLogin returns true does
 * it open the comment page for the activity's current topic id; the emitted click value itself is
 * unused.
 */
package com.zensalio.drug.ui.newsdetail;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.CyanCommentHelper;

class LoginReplySubscriber extends SimpleSubscriber {
    final YDCommentListActivity activity;

    LoginReplySubscriber(YDCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object click) {
        handleResult((Void) click);
    }

    public void handleResult(Void aVoid) {
        if (UserManager.getInstance().ensureLogin(activity.self)) {
            CyanCommentHelper.openCommentPage(activity.self, activity.mTopicId);
        }
    }
}
