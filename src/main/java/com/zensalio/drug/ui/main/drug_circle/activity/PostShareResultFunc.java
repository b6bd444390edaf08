/*
 * Holds no activity; the mapping itself lives in the static YDPostShareActivity.buildRequest,
 * which gets only the event.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

/**
 * Shared stateless mapper that turns each TextViewAfterTextChangeEvent into YDPostShareActivity.buildRequest's
 * result.
 */
final class PostShareResultFunc implements rx.functions.Func1 {
    /**
     * Created eagerly and returned by every getInstance call.
     */
    private static final PostShareResultFunc instance = new PostShareResultFunc();

    private PostShareResultFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object event) {
        // Any item that is not a TextViewAfterTextChangeEvent throws ClassCastException here.
        return YDPostShareActivity.buildRequest((TextViewAfterTextChangeEvent) event);
    }
}
