/*
 * Shared no-op error callback for the web view long-click subscription. It lets errors end that
 * stream silently instead of surfacing as unhandled errors.
 */
package com.zensalio.drug.ui.circle.message;

import rx.functions.Action1;

final class EmptyViewErrorIgnorer implements Action1 {
    private static final EmptyViewErrorIgnorer INSTANCE = new EmptyViewErrorIgnorer();

    private EmptyViewErrorIgnorer() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {

    }
}
