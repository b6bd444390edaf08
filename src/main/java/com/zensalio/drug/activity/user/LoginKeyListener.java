package com.zensalio.drug.activity.user;

/**
 * Enter in the password field submits the login.
 */
final class LoginKeyListener extends EnterKeyListener {

    private final UserLoginActivity activity;

    LoginKeyListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    void submit() {
        activity.attemptLogin();
    }
}
