package com.zensalio.drug.ui.main.drug_circle.activity;

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import rx.functions.Action1;

/**
 * Holds the activity strongly and passes each TextViewTextChangeEvent to insertComment. Any other type
 * fails the cast.
 */
final class CommentAction implements Action1 {
    private final YDCircleDetailActivity activity;
    private CommentAction(YDCircleDetailActivity activity) {
        this.activity = activity;
    }
    public static Action1 create(YDCircleDetailActivity activity) {
        return new CommentAction(activity);
    }

    @Override public void call(Object event) {
        activity.insertComment((TextViewTextChangeEvent) event);
    }
}
