package com.zensalio.drug.ui.main;

import rx.functions.Func1;

/**
 * Stateless and shared. It passes a Boolean on unchanged.
 */
final class BooleanFilterFunc implements Func1 {
    private static final BooleanFilterFunc INSTANCE = new BooleanFilterFunc();

    private BooleanFilterFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object loggedIn) {
        return (Boolean) loggedIn;
    }
}
