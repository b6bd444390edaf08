package com.base;

/**
 * Forwards to onLoadStart(), the same hook that PaginationLoadAction calls.
 */
final class PaginationRefreshAction implements rx.functions.b_2 {
    private final BasePagination presenter;

    private PaginationRefreshAction(BasePagination presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.b_2 create(BasePagination presenter) {
        return new PaginationRefreshAction(presenter);
    }

    @Override
    public void a() {
        presenter.onLoadStart();
    }
}
