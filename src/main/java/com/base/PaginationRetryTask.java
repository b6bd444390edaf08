/*
 * Runnable that calls completeRefresh on the given BasePaginationActivity when it is run.
 */
package com.base;

final class PaginationRetryTask implements Runnable {
    private final BasePaginationActivity activity;

    private PaginationRetryTask(BasePaginationActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(BasePaginationActivity activity) {
        return new PaginationRetryTask(activity);
    }

    @Override
    public void run() {
        activity.completeRefresh();
    }
}
