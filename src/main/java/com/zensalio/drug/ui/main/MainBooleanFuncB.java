package com.zensalio.drug.ui.main;

import rx.functions.Func1;

/**
 * Stateless and shared. It maps a Boolean through MainActivity.access$2800.
 */
final class MainBooleanFuncB implements Func1 {

    private static final MainBooleanFuncB INSTANCE = new MainBooleanFuncB();

    private MainBooleanFuncB() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return MainActivity.access$2800((Boolean) o);
    }
}
