package com.zensalio.drug.user.login;

import rx.functions.Func1;

/**
 * Stateless, so one shared instance is reused. It maps each CharSequence to its non-empty check.
 */
final class VerifyCodeTextMapper implements Func1 {
    private static final VerifyCodeTextMapper INSTANCE = new VerifyCodeTextMapper();

    private VerifyCodeTextMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x) {
        return YDThirdVerifyCodeActivity.textNotEmpty((CharSequence) x);
    }
}
