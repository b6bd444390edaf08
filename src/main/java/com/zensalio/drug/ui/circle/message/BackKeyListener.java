/*
 * Forwards back-key events from the fragment's root view to
 * CircleMessageFragment.handleBackPressed, whose result decides whether the key is consumed. The
 * view receives keys only while it holds focus.
 */
package com.zensalio.drug.ui.circle.message;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener implements View.OnKeyListener {

    private final CircleMessageFragment fragment;

    private BackKeyListener(CircleMessageFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnKeyListener create(CircleMessageFragment fragment) {
        return new BackKeyListener(fragment);
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return fragment.handleBackPressed();
        }
        // Other keys return false so that normal key handling continues.
        return false;
    }
}
