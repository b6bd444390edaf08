package com.base;

/**
 * Forwards to onLoadFinish() from the chain built in loadData.
 */
final class PaginationFinishAction implements rx.functions.b_2 {
    private final BasePagination presenter;

    private PaginationFinishAction(BasePagination presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.b_2 create(BasePagination presenter) {
        return new PaginationFinishAction(presenter);
    }

    @Override
    public void a() {
        presenter.onLoadFinish();
    }
}
