package com.zensalio.drug.ui.main;

import rx.functions.Func1;

/**
 * Stateless and shared. It passes a Boolean on unchanged.
 */
final class MainBooleanFunc implements Func1 {
    private static final MainBooleanFunc INSTANCE = new MainBooleanFunc();

    private MainBooleanFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return (Boolean) o;
    }
}
