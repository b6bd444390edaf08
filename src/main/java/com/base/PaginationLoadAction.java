package com.base;

/**
 * Forwards to onLoadStart(), the same hook that PaginationRefreshAction calls.
 */
final class PaginationLoadAction implements rx.functions.b_2 {
    private final BasePagination presenter;

    private PaginationLoadAction(BasePagination presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.b_2 create(BasePagination presenter) {
        return new PaginationLoadAction(presenter);
    }

    @Override
    public void a() {
        presenter.onLoadStart();
    }
}
