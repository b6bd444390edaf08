/*
 * Stateless shared Func1 that maps each CharSequence to YDThirdVerifyPhoneActivity.textNotEmpty
 * for it, so a text stream can drive a Boolean stream.
 */
package com.zensalio.drug.user.login;

import rx.functions.Func1;

final class PhoneVerifyTextMapper implements Func1<CharSequence, Boolean> {
    private static final PhoneVerifyTextMapper INSTANCE = new PhoneVerifyTextMapper();

    private PhoneVerifyTextMapper() {
    }

    public static Func1<CharSequence, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(CharSequence x) {
        return YDThirdVerifyPhoneActivity.textNotEmpty(x);
    }
}
