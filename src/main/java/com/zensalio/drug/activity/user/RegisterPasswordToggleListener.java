package com.zensalio.drug.activity.user;

import android.view.View;

/**
 * The eye next to the password field shows or hides the password.
 */
final class RegisterPasswordToggleListener implements View.OnClickListener {

    private final UserRegisterActivity activity;

    RegisterPasswordToggleListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginPasswordToggleListener.toggle(activity.passwordText, activity.passwordToggle);
    }
}
