/*
 * Adapter that receives ResizeLayout.a_2 size callbacks and forwards them to the static
 * YDCircleDetailActivity.onKeyboardLayout, with the captured activity passed first.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import com.sohu.cyan.android.sdk.ui.cmtpost.ResizeLayout;

final class CircleDetailLayoutListener implements ResizeLayout.a_2 {
    private final YDCircleDetailActivity activity;

    private CircleDetailLayoutListener(YDCircleDetailActivity activity) {
        this.activity = activity;
    }

    public static ResizeLayout.a_2 create(YDCircleDetailActivity activity) {
        return new CircleDetailLayoutListener(activity);
    }

    @Override
    public void a(int w, int h, int oldw, int oldh) {
        // The four ints are passed on unchanged and in the order received, after the activity.
        YDCircleDetailActivity.onKeyboardLayout(this.activity, w, h, oldw, oldh);
    }
}
