package com.zensalio.drug.ui.main;

import rx.functions.Action1;

/**
 * Stateless and shared. It passes the Throwable to MainActivity.access$2600.
 */
final class MainErrorHandler implements Action1 {

    private static final MainErrorHandler INSTANCE = new MainErrorHandler();

    private MainErrorHandler() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        MainActivity.access$2600((Throwable) o);
    }
}
