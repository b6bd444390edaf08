/*
 * A stateless, shared Action1 that passes an error emission to the static
 * YDFriendsListActivity.handleError. A value that is not a Throwable fails the cast.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import rx.functions.Action1;

final class ErrorHandlerAction implements Action1 {
    private static final ErrorHandlerAction instance = new ErrorHandlerAction();

    private ErrorHandlerAction() {}

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
        YDFriendsListActivity.handleError((Throwable) error);
    }
}
