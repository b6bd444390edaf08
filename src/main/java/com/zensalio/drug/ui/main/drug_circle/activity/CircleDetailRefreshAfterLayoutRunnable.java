/*
 * Runnable that passes the captured detail activity to the static refreshAfterLayout, letting that
 * call be posted to run later.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

final class CircleDetailRefreshAfterLayoutRunnable implements Runnable {
    private final YDCircleDetailActivity activity;

    private CircleDetailRefreshAfterLayoutRunnable(YDCircleDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Private constructor plus factory; every call yields a new instance tied to the given
     * activity.
     */
    public static Runnable create(YDCircleDetailActivity activity) {
        return new CircleDetailRefreshAfterLayoutRunnable(activity);
    }

    @Override
    public void run() {
        YDCircleDetailActivity.refreshAfterLayout(this.activity);
    }
}
