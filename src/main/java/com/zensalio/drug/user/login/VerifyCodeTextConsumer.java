package com.zensalio.drug.user.login;

import rx.functions.Action1;

/**
 * This is a raw Action1. Each value is cast to CharSequence, so the stream must emit text or a
 * ClassCastException is thrown.
 */
final class VerifyCodeTextConsumer implements Action1 {
    private final YDThirdVerifyCodeActivity activity;

    private VerifyCodeTextConsumer(YDThirdVerifyCodeActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(YDThirdVerifyCodeActivity activity) {
        return new VerifyCodeTextConsumer(activity);
    }

    @Override
    public void call(Object x) {
        activity.setMEtRegisterPhoneTextChanged((CharSequence) x);
    }
}
