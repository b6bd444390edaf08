/*
 * Calls the post share activity's toggleFacePanel when run, the same action as RefreshRunnable;
 * the caller chooses when it runs.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

final class ReloadRunnable implements Runnable {
    private final YDPostShareActivity activity;
    private ReloadRunnable(YDPostShareActivity activity) {
        this.activity = activity;
    }
    public static Runnable create(YDPostShareActivity activity) {
        return new ReloadRunnable(activity);
    }

    @Override public void run() {
        activity.toggleFacePanel();
    }
}
