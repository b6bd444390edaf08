package com.zensalio.drug.ui.main;

import rx.functions.Func1;

/**
 * Stateless and shared. It maps a Boolean through MainActivity.access$2700.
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
        return MainActivity.access$2700((Boolean) o);
    }
}
