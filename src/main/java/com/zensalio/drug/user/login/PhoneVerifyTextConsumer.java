/*
 * Rx Action1 that forwards each CharSequence from a text stream, unfiltered, to
 * YDThirdVerifyPhoneActivity.setMEtRegisterPhoneTextChanged; create returns a new instance bound
 * to one activity.
 */
package com.zensalio.drug.user.login;

import rx.functions.Action1;

/**
 * Passes each text to the activity.
 */
final class PhoneVerifyTextConsumer implements Action1<CharSequence> {
    private final YDThirdVerifyPhoneActivity activity;

    private PhoneVerifyTextConsumer(YDThirdVerifyPhoneActivity activity) {
        this.activity = activity;
    }

    public static Action1<CharSequence> create(YDThirdVerifyPhoneActivity activity) {
        return new PhoneVerifyTextConsumer(activity);
    }

    @Override
    public void call(CharSequence x) {
        activity.setMEtRegisterPhoneTextChanged(x);
    }
}
