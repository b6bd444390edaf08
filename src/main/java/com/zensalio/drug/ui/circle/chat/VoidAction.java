/*
 * Shared stateless Rx callback that ignores each emission; ChatListFragment uses it for long
 * clicks on the WebView.
 */
package com.zensalio.drug.ui.circle.chat;

import rx.functions.Action1;

final class VoidAction implements Action1 {

    private static final VoidAction INSTANCE = new VoidAction();

    private VoidAction() {}

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object longClick) {}
}
