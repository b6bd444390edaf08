/*
 * Stateless singleton predicate used as the filter in MainBaseActivity.frame. It passes a
 * FloatMakMode only when the mode is non-null and its user.floatingEnable equals 1.
 */
package com.base;

import com.zensalio.api.model.FloatMakMode;

import rx.functions.Func1;

final class FloatingEnableFunc implements Func1 {
    private static final FloatingEnableFunc INSTANCE = new FloatingEnableFunc();

    private FloatingEnableFunc() {
    }

    public static Func1 getInstance() {

        return INSTANCE;
    }

    @Override
    public Object call(Object floatMakMode) {
        FloatMakMode mMode = (FloatMakMode)floatMakMode;
        // A null mode yields false, so it is dropped rather than shown.
        return mMode != null && mMode.user.floatingEnable == 1;
    }
}
