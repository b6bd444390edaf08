package com.zensalio.drug.ui.main;

import com.zensalio.drug.manager.UserManager;

import rx.functions.Func1;

/**
 * Stateless and shared. It maps a Boolean to the logged-in user's uid.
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
        return UserManager.getInstance().getUid();
    }
}
