package com.zensalio.drug.user.login;

import rx.functions.Func1;

/**
 * Stateless, so one shared instance is reused. It maps each CharSequence to its non-empty check.
 */
final class PhoneVerifyTextMapper implements Func1 {
    private static final PhoneVerifyTextMapper INSTANCE = new PhoneVerifyTextMapper();

    private PhoneVerifyTextMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x) {
        return YDThirdVerifyPhoneActivity.textNotEmpty((CharSequence) x);
    }
}
