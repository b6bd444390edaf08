/*
 * Runnable that finishes the given splash activity; SettingsExitListener posts it with a
 * one-second delay after its exit toast.
 */
package com.zensalio.drug.ui.main;

final class DelayedFinishRunnable implements Runnable {

    private final YDSplashActivity activity;

    private DelayedFinishRunnable(YDSplashActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(YDSplashActivity activity) {
        return new DelayedFinishRunnable(activity);
    }

    @Override
    public void run() {
        activity.finish();
    }
}
