/*
 * A shared, stateless Action1 that casts each item to Void and passes it to the static
 * YouzanActivity.handleSuccess.
 */
package com.zensalio.drug.ui.main.data_tab;

import rx.functions.Action1;

final class YouzanSuccessAction implements Action1 {

    private static final YouzanSuccessAction instance = new YouzanSuccessAction();

    private YouzanSuccessAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object longClick) {
        YouzanActivity.handleSuccess((Void) longClick);
    }
}
