package com.zensalio.drug.user.register;

import rx.functions.Action1;

/**
 * Per-activity action passing each emission, which can only be null as a Void, to openProtocol.
 */
final class PassVoidAction implements Action1 {
    private final RegistInputPassActivity activity;

    private PassVoidAction(RegistInputPassActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(RegistInputPassActivity activity) {
        return new PassVoidAction(activity);
    }

    @Override
    public void call(Object value) {
        RegistInputPassActivity.openProtocol(activity, (Void) value);
    }
}
