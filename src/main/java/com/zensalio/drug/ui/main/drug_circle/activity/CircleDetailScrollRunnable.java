/*
 * Runnable that passes the captured detail activity to the static scrollIntoView, so the scroll
 * can be posted to run later.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

final class CircleDetailScrollRunnable implements Runnable {
    private final YDCircleDetailActivity activity;

    private CircleDetailScrollRunnable(YDCircleDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new instance bound to the given activity.
     */
    public static Runnable create(YDCircleDetailActivity activity) {
        return new CircleDetailScrollRunnable(activity);
    }

    @Override
    public void run() {
        YDCircleDetailActivity.scrollIntoView(this.activity);
    }
}
