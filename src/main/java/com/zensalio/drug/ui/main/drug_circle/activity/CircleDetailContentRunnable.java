/*
 * Runnable that calls loadContent on the detail activity captured at creation, so the load can be
 * posted or delayed as a task.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

final class CircleDetailContentRunnable implements Runnable {
    private final YDCircleDetailActivity activity;

    private CircleDetailContentRunnable(YDCircleDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so instances come only from here, and each call returns a new
     * one bound to the given activity.
     */
    public static Runnable create(YDCircleDetailActivity activity) {
        return new CircleDetailContentRunnable(activity);
    }

    @Override
    public void run() {
        this.activity.loadContent();
    }
}
