package com.zensalio.drug.ui.main;

import rx.functions.Action1;

/**
 * Stateless and shared. It passes the Throwable to MainActivity.access$2400.
 */
final class MainErrorAction implements Action1 {

    private static final MainErrorAction INSTANCE = new MainErrorAction();

    private MainErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        MainActivity.access$2400((Throwable) o);
    }
}
