/*
 * Stateless singleton Rx error callback that hands each Throwable to
 * SchoolListFragment.onLoadError; getInstance always returns the one shared instance.
 */
package com.zensalio.drug.ui.main.school_tab;

import rx.functions.Action1;

final class ListErrorAction implements Action1<Throwable> {
    private static final ListErrorAction INSTANCE = new ListErrorAction();

    private ListErrorAction() {}

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable t) {
        SchoolListFragment.onLoadError(t);
    }
}
