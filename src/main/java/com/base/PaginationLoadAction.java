/*
 * Action0 that calls the presenter's onLoadStart. BasePagination.loadData attaches it with
 * doOnTerminate.
 */
package com.base;

final class PaginationLoadAction implements rx.functions.Action0 {
    private final BasePagination presenter;

    private PaginationLoadAction(BasePagination presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(BasePagination presenter) {
        return new PaginationLoadAction(presenter);
    }

    @Override
    public void call() {
        presenter.onLoadStart();
    }
}
