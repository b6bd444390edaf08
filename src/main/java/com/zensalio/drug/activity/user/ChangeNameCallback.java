package com.zensalio.drug.activity.user;

/**
 * The answer of the change-name request.
 */
final class ChangeNameCallback extends ChangeInfoCallback {

    ChangeNameCallback(UserChangeNameActivity activity) {
        super(activity);
    }
}
