/*
 * A shared, stateless Action1 that casts each received object to Throwable and passes it to the
 * static DataUrlActivity.handleError.
 */
package com.zensalio.drug.ui.main.data_tab;

import rx.functions.Action1;

final class DataUrlErrorAction implements Action1 {

    private static final DataUrlErrorAction instance = new DataUrlErrorAction();

    private DataUrlErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
        DataUrlActivity.handleError((Throwable) error);
    }
}
