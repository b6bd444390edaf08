/*
 * A no-op onError for reload's chain. A failed background reload is dropped and raises no
 * OnErrorNotImplementedException.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import rx.functions.Action1;

final class LoadErrorAction implements Action1 {
    private static final LoadErrorAction instance = new LoadErrorAction();

    private LoadErrorAction() {}

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
    }
}
