package com.zensalio.drug.activity.user;

/**
 * Closes the login screen once the success message has shown.
 */
final class LoginFinishRunnable implements Runnable {

    private final UserLoginActivity activity;

    LoginFinishRunnable(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
