package com.zensalio.drug.ui.main.drug_circle.activity;

/**
 * Runnable that calls hideInputPanels on the detail activity captured at creation.
 */
final class CircleDetailRefreshRunnable implements Runnable {
    private final YDCircleDetailActivity activity;

    private CircleDetailRefreshRunnable(YDCircleDetailActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(YDCircleDetailActivity activity) {
        return new CircleDetailRefreshRunnable(activity);
    }

    @Override
    public void run() {
        this.activity.hideInputPanels();
    }
}
