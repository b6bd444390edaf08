/*
 * Editor action listener for the email field that consumes nothing: it returns false for every
 * action, so the default IME handling always proceeds.
 */
package com.zensalio.drug.user.login;

import android.view.KeyEvent;
import android.widget.TextView;

class EmailEditorActionListener implements TextView.OnEditorActionListener {

    final YDUserLoginActivity activity;

    EmailEditorActionListener(YDUserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }
}
