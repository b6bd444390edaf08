/*
 * A no-op onNext for reload's background chain, which runs only for its effects on the maps and
 * local store.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import rx.functions.Action1;

final class IgnoreListAction implements Action1 {
    private static final IgnoreListAction instance = new IgnoreListAction();

    private IgnoreListAction() {}

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object friends) {
        //			 ignore
    }
}
