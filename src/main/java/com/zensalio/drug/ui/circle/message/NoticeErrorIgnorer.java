/*
 * Stateless shared Rx error callback that drops every error it receives, so a subscription using
 * it ends without an unhandled-error exception.
 */
package com.zensalio.drug.ui.circle.message;

import rx.functions.Action1;

final class NoticeErrorIgnorer implements Action1 {
    private static final NoticeErrorIgnorer INSTANCE = new NoticeErrorIgnorer();

    private NoticeErrorIgnorer() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {

    }
}
