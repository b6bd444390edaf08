package com.zensalio.drug.activity.user;

/**
 * The answer of the change-password request.
 */
final class ChangePasswordCallback extends ChangeInfoCallback {

    ChangePasswordCallback(UserChangePWDActivity activity) {
        super(activity);
    }
}
