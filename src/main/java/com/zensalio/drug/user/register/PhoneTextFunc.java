package com.zensalio.drug.user.register;

import rx.functions.Func1;

/**
 * Stateless mapper, shared as one instance; the result of hasText becomes the emitted value.
 */
final class PhoneTextFunc implements Func1 {
    private static final PhoneTextFunc INSTANCE = new PhoneTextFunc();

    private PhoneTextFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return YDUserRegisterPhoneActivity.hasText((CharSequence) value);
    }
}
