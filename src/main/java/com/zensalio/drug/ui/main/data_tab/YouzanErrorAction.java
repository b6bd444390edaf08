/*
 * A shared, stateless Action1 that casts each received object to Throwable and passes it to the
 * static YouzanActivity.handleError.
 */
package com.zensalio.drug.ui.main.data_tab;

import rx.functions.Action1;

final class YouzanErrorAction implements Action1 {

    private static final YouzanErrorAction instance = new YouzanErrorAction();

    private YouzanErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
        YouzanActivity.handleError((Throwable) error);
    }
}
