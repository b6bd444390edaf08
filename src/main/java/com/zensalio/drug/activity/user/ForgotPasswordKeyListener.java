package com.zensalio.drug.activity.user;

/**
 * Enter in the mail field asks for the password mail.
 */
final class ForgotPasswordKeyListener extends EnterKeyListener {

    private final ForgotPasswordActivity activity;

    ForgotPasswordKeyListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    void submit() {
        activity.requestUerPassword();
    }
}
