package com.zensalio.drug.ui.main;

import com.zensalio.drug.manager.UserManager;

import rx.functions.Func1;

/**
 * Stateless and shared. It maps a Boolean to the logged-in user's uid.
 */
final class CurrentUidFunc implements Func1 {

    private static final CurrentUidFunc INSTANCE = new CurrentUidFunc();

    private CurrentUidFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object loggedIn) {
        return UserManager.getInstance().getUid();
    }
}
