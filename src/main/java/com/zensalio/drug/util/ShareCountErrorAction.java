/*
 * Singleton Action1 used as the error callback of the share-count request. call casts its argument
 * to Throwable and does nothing else with it.
 */
package com.zensalio.drug.util;

import rx.functions.Action1;

final class ShareCountErrorAction implements Action1 {

    private static final ShareCountErrorAction INSTANCE = new ShareCountErrorAction();

    private ShareCountErrorAction() {

    }

    public static Action1 getInstance(){
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        Throwable e = (Throwable)error;
    }
}
