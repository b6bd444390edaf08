/*
 * Runnable that calls completeRefresh on the given BasePaginationFragment when it is run.
 */
package com.base;

final class PaginationFragmentRetryTask implements Runnable {
    private final BasePaginationFragment fragment;

    private PaginationFragmentRetryTask(BasePaginationFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(BasePaginationFragment fragment) {
        return new PaginationFragmentRetryTask(fragment);
    }

    @Override
    public void run() {
        fragment.completeRefresh();
    }
}
