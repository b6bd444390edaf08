package com.zensalio.drug.activity.user;

/**
 * Enter in the confirm field submits the change.
 */
final class ConfirmKeyListener extends EnterKeyListener {

    private final BaseChangeInfoActivity activity;

    ConfirmKeyListener(BaseChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    void submit() {
        activity.changeLoginUserInfo();
    }
}
