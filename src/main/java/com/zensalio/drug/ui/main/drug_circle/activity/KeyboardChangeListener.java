/*
 * Adapts the ResizeLayout.a_2 callback to the post share activity. The four ints passed to a,
 * named left, top, right and bottom here, go in the same order to onKeyboardChanged.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import com.sohu.cyan.android.sdk.ui.cmtpost.ResizeLayout;

final class KeyboardChangeListener implements ResizeLayout.a_2 {
    private final YDPostShareActivity activity;
    private KeyboardChangeListener(YDPostShareActivity activity) {
        this.activity = activity;
    }
    public static ResizeLayout.a_2 create(YDPostShareActivity activity) {
        return new KeyboardChangeListener(activity);
    }

    @Override public void a(int left, int top, int right, int bottom) {
        activity.onKeyboardChanged(left, top, right, bottom);
    }
}
