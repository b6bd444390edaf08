package com.zensalio.drug.user.register;

import rx.functions.Action1;

/**
 * Stateless shared action forwarding each Throwable to ignoreError; non-Throwable values fail the
 * cast.
 */
final class PassErrorAction implements Action1 {
    private static final PassErrorAction INSTANCE = new PassErrorAction();

    private PassErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        RegistInputPassActivity.ignoreError((Throwable) value);
    }
}
