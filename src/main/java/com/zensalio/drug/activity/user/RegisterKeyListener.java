package com.zensalio.drug.activity.user;

/**
 * Enter in the password field submits the registration.
 */
final class RegisterKeyListener extends EnterKeyListener {

    private final UserRegisterActivity activity;

    RegisterKeyListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    void submit() {
        activity.submitRegistration();
    }
}
