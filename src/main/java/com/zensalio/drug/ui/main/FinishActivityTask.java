/*
 * Runnable that closes the given splash activity; PermissionDeniedExitListener posts it one second
 * after the rationale dialog is declined.
 */
package com.zensalio.drug.ui.main;

final class FinishActivityTask implements Runnable {

    private final YDSplashActivity activity;

    private FinishActivityTask(YDSplashActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(YDSplashActivity activity) {
        return new FinishActivityTask(activity);
    }

    @Override
    public void run() {
        activity.finish();
    }
}
