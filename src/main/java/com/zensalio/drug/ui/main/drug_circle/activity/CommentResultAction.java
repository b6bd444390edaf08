package com.zensalio.drug.ui.main.drug_circle.activity;

import com.zensalio.api.model.CommentJson;

import rx.functions.Action1;

final class CommentResultAction implements Action1 {
    private final SendCommentSubscriber subscriber;
    private CommentResultAction(SendCommentSubscriber subscriber) {
        this.subscriber = subscriber;
    }
    public static Action1 create(SendCommentSubscriber subscriber) {
        return new CommentResultAction(subscriber);
    }

    @Override public void call(Object result) {
        CommentJson json = (CommentJson) result;
        // A null result or a failed comment skips the refresh. The refresh also needs
        // the detail to have loaded.
        if (json != null && json.isCommentSuccess()) {
            if (subscriber.activity.loaded) {
                subscriber.activity.refreshCurrentPage();
            }
        }
    }
}
