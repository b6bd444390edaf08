/*
 * Rx mapper that casts each item to String and returns YDPostShareActivity.transformText's result
 * for the captured activity and that text.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

final class PostShareStringFunc implements rx.functions.Func1 {
    private final YDPostShareActivity activity;

    private PostShareStringFunc(YDPostShareActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Func1 create(YDPostShareActivity activity) {
        return new PostShareStringFunc(activity);
    }

    @Override
    public Object call(Object link) {
        // Unlike PostShareStringTransform, this passes the captured activity along with the text.
        return YDPostShareActivity.transformText(this.activity, (String) link);
    }
}
