/*
 * Stateless singleton Rx error callback that hands each Throwable to
 * SchoolSignUpActivity.onLoadError; getInstance always returns the one shared instance.
 */
package com.zensalio.drug.ui.main.school_tab;

import rx.functions.Action1;

final class SignUpErrorAction implements Action1<Throwable> {
    private static final SignUpErrorAction INSTANCE = new SignUpErrorAction();

    private SignUpErrorAction() {}

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable t) {
        SchoolSignUpActivity.onLoadError(t);
    }
}
