/*
 * One shared focus listener that passes every focus change to the static
 * YDPostShareActivity.onFocusChanged.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.view.View;

final class PostShareFocusListener implements View.OnFocusChangeListener {
    /**
     * Needs no activity reference, so a single eager instance serves all views.
     */
    private static final PostShareFocusListener instance = new PostShareFocusListener();

    private PostShareFocusListener() {
    }

    public static View.OnFocusChangeListener getInstance() {
        return instance;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        YDPostShareActivity.onFocusChanged(view, hasFocus);
    }
}
