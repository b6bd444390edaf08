/*
 * Delayed task that ends the pull-to-refresh animation of the recommend list reached through the
 * refresh handler.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

final class RecommendDelayedRefreshRunnable implements Runnable {
    private final RecommendRefreshHandler handler;

    private RecommendDelayedRefreshRunnable(RecommendRefreshHandler that) {
        this.handler = that;
    }

    public static Runnable create(RecommendRefreshHandler recommendRefreshHandler) {
        return new RecommendDelayedRefreshRunnable(recommendRefreshHandler);
    }

    @Override
    public void run() {
        // Null check on mPtrLayout; without the layout, running the task does nothing.
        if (this.handler.activity.mPtrLayout != null) {
            this.handler.activity.mPtrLayout.refreshComplete();
        }
    }
}
