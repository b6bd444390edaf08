/*
 * Shared stateless action that casts each emitted value to Boolean and passes it to
 * RegistInputPassActivity.onInputStateChanged; getInstance always returns the same object.
 */
package com.zensalio.drug.user.register;

import rx.functions.Action1;

final class PassBooleanAction implements Action1 {
    private static final PassBooleanAction INSTANCE = new PassBooleanAction();

    private PassBooleanAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        RegistInputPassActivity.onInputStateChanged((Boolean) value);
    }
}
