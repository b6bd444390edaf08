package com.zensalio.drug.activity.user;

import android.view.View;

/**
 * OK of "the password mail is sent": closes the screen.
 */
final class ForgotPasswordDialogListener implements View.OnClickListener {

    private final ForgotPasswordActivity activity;

    ForgotPasswordDialogListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
