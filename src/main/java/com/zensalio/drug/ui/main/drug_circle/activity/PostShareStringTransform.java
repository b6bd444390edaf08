/*
 * Rx mapper that casts each item to String and returns the static
 * YDPostShareActivity.normalizeText result.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

final class PostShareStringTransform implements rx.functions.Func1 {
    /**
     * Holds no state, so one eager instance is shared by every caller.
     */
    private static final PostShareStringTransform instance = new PostShareStringTransform();

    private PostShareStringTransform() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object link) {
        return YDPostShareActivity.normalizeText((String) link);
    }
}
