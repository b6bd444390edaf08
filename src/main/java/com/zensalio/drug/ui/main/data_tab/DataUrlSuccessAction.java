/*
 * A shared, stateless Action1 that casts each item to Void and passes it to the static
 * DataUrlActivity.handleSuccess.
 */
package com.zensalio.drug.ui.main.data_tab;

import rx.functions.Action1;

final class DataUrlSuccessAction implements Action1 {

    private static final DataUrlSuccessAction instance = new DataUrlSuccessAction();

    private DataUrlSuccessAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object longClick) {
        DataUrlActivity.handleSuccess((Void) longClick);
    }
}
