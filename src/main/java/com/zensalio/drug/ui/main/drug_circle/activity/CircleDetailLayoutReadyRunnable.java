/*
 * Runnable that hands the captured detail activity to the static onLayoutReady, so that step can
 * be queued on a handler or view.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

final class CircleDetailLayoutReadyRunnable implements Runnable {
    private final YDCircleDetailActivity activity;

    private CircleDetailLayoutReadyRunnable(YDCircleDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a fresh instance on each call; nothing is cached.
     */
    public static Runnable create(YDCircleDetailActivity activity) {
        return new CircleDetailLayoutReadyRunnable(activity);
    }

    @Override
    public void run() {
        YDCircleDetailActivity.onLayoutReady(this.activity);
    }
}
