package com.zensalio.drug.user.login;

import rx.functions.Action1;

/**
 * This is a raw Action1. Each value is cast to CharSequence, so non-text emissions throw
 * ClassCastException.
 */
final class PhoneVerifyTextConsumer implements Action1 {
    private final YDThirdVerifyPhoneActivity activity;

    private PhoneVerifyTextConsumer(YDThirdVerifyPhoneActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(YDThirdVerifyPhoneActivity activity) {
        return new PhoneVerifyTextConsumer(activity);
    }

    @Override
    public void call(Object x) {
        activity.setMEtRegisterPhoneTextChanged((CharSequence) x);
    }
}
