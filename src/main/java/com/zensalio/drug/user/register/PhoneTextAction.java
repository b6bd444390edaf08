package com.zensalio.drug.user.register;

import rx.functions.Action1;

/**
 * Receives each phone text emission as a CharSequence and passes it with the activity to
 * onPhoneTextChanged.
 */
final class PhoneTextAction implements Action1 {
    private final YDUserRegisterPhoneActivity activity;

    private PhoneTextAction(YDUserRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(YDUserRegisterPhoneActivity activity) {
        return new PhoneTextAction(activity);
    }

    @Override
    public void call(Object value) {
        YDUserRegisterPhoneActivity.onPhoneTextChanged(activity, (CharSequence) value);
    }
}
