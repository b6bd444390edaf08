/*
 * Stateless singleton Rx action that passes each emitted Void to
 * SchoolSignUpActivity.onLoadSuccess; getInstance always returns the one shared instance.
 */
package com.zensalio.drug.ui.main.school_tab;

import rx.functions.Action1;

final class SignUpLoadAction implements Action1<Void> {
    private static final SignUpLoadAction INSTANCE = new SignUpLoadAction();

    private SignUpLoadAction() {}

    public static Action1<Void> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Void v) {
        SchoolSignUpActivity.onLoadSuccess(v);
    }
}
