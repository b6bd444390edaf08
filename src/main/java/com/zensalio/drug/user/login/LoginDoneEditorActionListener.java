/*
 * Runs the activity's setDone when the keyboard's Done action fires and ignores other actions; it
 * returns false in both cases, so the event still gets its default handling afterwards.
 */
package com.zensalio.drug.user.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginDoneEditorActionListener implements TextView.OnEditorActionListener {

    final YDUserLoginActivity activity;

    LoginDoneEditorActionListener(YDUserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.setDone();
        }
        return false;
    }
}
