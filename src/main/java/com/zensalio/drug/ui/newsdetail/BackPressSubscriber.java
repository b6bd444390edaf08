/*
 * Subscriber for a click stream that ignores the emitted value and makes the comment list activity
 * act as if the back key were pressed.
 */
package com.zensalio.drug.ui.newsdetail;

import com.rx.transformer.SimpleSubscriber;

class BackPressSubscriber extends SimpleSubscriber {
    final YDCommentListActivity activity;

    BackPressSubscriber(YDCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object click) {
        handleResult((Void) click);
    }

    public void handleResult(Void aVoid) {
        activity.onBackPressed();
    }
}
