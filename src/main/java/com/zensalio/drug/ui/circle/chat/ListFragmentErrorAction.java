/*
 * Shared error callback that ignores every error, so an Rx subscription can supply onError without
 * doing any handling.
 */
package com.zensalio.drug.ui.circle.chat;

import rx.functions.Action1;

final class ListFragmentErrorAction implements Action1 {

    private static final ListFragmentErrorAction INSTANCE = new ListFragmentErrorAction();

    private ListFragmentErrorAction() {}

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {}
}
