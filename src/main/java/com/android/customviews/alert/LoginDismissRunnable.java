/*
 * Runnable that dismisses the given LoginMessageDialog with dismissAllowingStateLoss when run, so
 * it can be posted to a handler and still run after the host's state has been saved.
 */
package com.android.customviews.alert;

final class LoginDismissRunnable implements Runnable {
    private final LoginMessageDialog dialog;

    private LoginDismissRunnable(LoginMessageDialog dialog) {
        this.dialog = dialog;
    }

    public static Runnable create(LoginMessageDialog dialog) {
        return new LoginDismissRunnable(dialog);
    }

    @Override
    public void run() {
        dialog.dismissAllowingStateLoss();
    }
}
