/*
 * Stateless singleton Rx action that passes each emitted Void to SchoolListFragment.onLoadSuccess;
 * getInstance always returns the one shared instance.
 */
package com.zensalio.drug.ui.main.school_tab;

import rx.functions.Action1;

final class ListLoadAction implements Action1<Void> {
    private static final ListLoadAction INSTANCE = new ListLoadAction();

    private ListLoadAction() {}

    public static Action1<Void> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Void v) {
        SchoolListFragment.onLoadSuccess(v);
    }
}
