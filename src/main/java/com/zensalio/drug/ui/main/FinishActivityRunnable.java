/*
 * Runnable that finishes the given splash activity; PermissionExitListener posts it one second
 * after its exit toast is shown.
 */
package com.zensalio.drug.ui.main;

final class FinishActivityRunnable implements Runnable {

    private final YDSplashActivity activity;

    private FinishActivityRunnable(YDSplashActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(YDSplashActivity activity) {
        return new FinishActivityRunnable(activity);
    }

    @Override
    public void run() {
        activity.finish();
    }
}
