/*
 * Action0 that calls the presenter's onLoadStart. BasePagination.loadData attaches it with
 * doOnCompleted.
 */
package com.base;

final class PaginationRefreshAction implements rx.functions.Action0 {
    private final BasePagination presenter;

    private PaginationRefreshAction(BasePagination presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(BasePagination presenter) {
        return new PaginationRefreshAction(presenter);
    }

    @Override
    public void call() {
        presenter.onLoadStart();
    }
}
