/*
 * Rx Action1 that forwards each CharSequence from a text stream, unfiltered, to
 * YDThirdVerifyCodeActivity.setMEtRegisterPhoneTextChanged; create returns a new instance bound to
 * one activity.
 */
package com.zensalio.drug.user.login;

import rx.functions.Action1;

/**
 * Passes each text to the activity.
 */
final class VerifyCodeTextConsumer implements Action1<CharSequence> {
    private final YDThirdVerifyCodeActivity activity;

    private VerifyCodeTextConsumer(YDThirdVerifyCodeActivity activity) {
        this.activity = activity;
    }

    public static Action1<CharSequence> create(YDThirdVerifyCodeActivity activity) {
        return new VerifyCodeTextConsumer(activity);
    }

    @Override
    public void call(CharSequence x) {
        activity.setMEtRegisterPhoneTextChanged(x);
    }
}
