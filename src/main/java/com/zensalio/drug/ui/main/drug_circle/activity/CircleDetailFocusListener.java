/*
 * One shared focus listener that forwards every focus change, with its view and flag, to the
 * static YDCircleDetailActivity.onFocusChanged.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.view.View;

final class CircleDetailFocusListener implements View.OnFocusChangeListener {
    /**
     * Holds no activity reference, so one eagerly created instance can serve any number of views.
     */
    private static final CircleDetailFocusListener instance = new CircleDetailFocusListener();

    private CircleDetailFocusListener() {
    }

    public static View.OnFocusChangeListener getInstance() {
        return instance;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        YDCircleDetailActivity.onFocusChanged(view, hasFocus);
    }
}
