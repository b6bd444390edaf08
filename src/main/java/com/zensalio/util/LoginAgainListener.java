/*
 * Click listener that opens UserLoginActivity from the activity it was given; it only starts that
 * screen and leaves the current one open.
 */
package com.zensalio.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zensalio.drug.activity.user.UserLoginActivity;

/**
 * "Yes" of the logged-elsewhere dialog: opens the login screen.
 */
final class LoginAgainListener implements View.OnClickListener {

    private final Activity activity;

    LoginAgainListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, UserLoginActivity.class));
    }
}
