/*
 * Deferred task bound to one detail activity at creation; running it acts only on that activity.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

/**
 * Same body as CircleDetailRefreshRunnable: it calls hideInputPanels on the captured activity.
 */
final class CircleDetailPendingRefreshRunnable implements Runnable {
    private final YDCircleDetailActivity activity;

    private CircleDetailPendingRefreshRunnable(YDCircleDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a distinct object, and Handler.removeCallbacks matches by identity, so a
     * caller that wants to cancel a posted task must keep the same instance.
     */
    public static Runnable create(YDCircleDetailActivity activity) {
        return new CircleDetailPendingRefreshRunnable(activity);
    }

    @Override
    public void run() {
        this.activity.hideInputPanels();
    }
}
