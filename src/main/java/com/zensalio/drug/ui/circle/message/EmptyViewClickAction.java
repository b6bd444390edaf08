/*
 * No-op long-click action shared by CircleMessageFragment. Its subscription matters only because
 * RxBinding then marks the web view's long presses as handled.
 */
package com.zensalio.drug.ui.circle.message;

import rx.functions.Action1;

final class EmptyViewClickAction implements Action1 {
    private static final EmptyViewClickAction INSTANCE = new EmptyViewClickAction();

    private EmptyViewClickAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object longClick) {

    }
}
