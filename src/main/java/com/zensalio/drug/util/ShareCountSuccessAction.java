/*
 * Singleton Action1 used as the success callback of the share-count request. call casts the item
 * to PageableListResult, so any other type throws ClassCastException.
 */
package com.zensalio.drug.util;

import com.zensalio.api.model.PageableListResult;

import rx.functions.Action1;

final class ShareCountSuccessAction implements Action1 {

    private static final ShareCountSuccessAction INSTANCE = new ShareCountSuccessAction();

    private ShareCountSuccessAction() {

    }

    public static Action1 getInstance(){
        return INSTANCE;
    }

    @Override
    public void call(Object page) {
        PageableListResult result = (PageableListResult)page;
    }
}
