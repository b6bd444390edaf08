/*
 * Calls the post share activity's toggleFacePanel when run, the same action as ReloadRunnable; the
 * caller chooses the scheduling and any delay.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

final class RefreshRunnable implements Runnable {
    private final YDPostShareActivity activity;
    private RefreshRunnable(YDPostShareActivity activity) {
        this.activity = activity;
    }
    public static Runnable create(YDPostShareActivity activity) {
        return new RefreshRunnable(activity);
    }

    @Override public void run() {
        activity.toggleFacePanel();
    }
}
