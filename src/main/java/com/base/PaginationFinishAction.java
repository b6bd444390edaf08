/*
 * Action0 that calls the presenter's onLoadFinish. BasePagination.loadData attaches it with
 * doOnSubscribe.
 */
package com.base;

final class PaginationFinishAction implements rx.functions.Action0 {
    private final BasePagination presenter;

    private PaginationFinishAction(BasePagination presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(BasePagination presenter) {
        return new PaginationFinishAction(presenter);
    }

    @Override
    public void call() {
        presenter.onLoadFinish();
    }
}
