package com.zensalio.drug.ui.main.drug_circle.activity;

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

/**
 * Maps each item, cast to TextViewTextChangeEvent, through YDPostShareActivity.handleEvent; an item of
 * another type throws ClassCastException.
 */
final class PostSharePairFunc implements rx.functions.Func1 {
    private final YDPostShareActivity activity;

    private PostSharePairFunc(YDPostShareActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Func1 create(YDPostShareActivity activity) {
        return new PostSharePairFunc(activity);
    }

    @Override
    public Object call(Object event) {
        return YDPostShareActivity.handleEvent(this.activity, (TextViewTextChangeEvent) event);
    }
}
