package com.zensalio.drug.ui.main.drug_circle.activity;

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

/**
 * Rx side-effect callback that casts each item to TextViewTextChangeEvent and hands it to
 * YDPostShareActivity.onEvent.
 */
final class PostShareEventAction implements rx.functions.Action1 {
    private final YDPostShareActivity activity;

    private PostShareEventAction(YDPostShareActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(YDPostShareActivity activity) {
        return new PostShareEventAction(activity);
    }

    @Override
    public void call(Object event) {
        YDPostShareActivity.onEvent(this.activity, (TextViewTextChangeEvent) event);
    }
}
