package com.zensalio.drug.activity;

/**
 * When the start picture has shown its time, the start page's settings are asked for.
 */
final class SplashRunnable implements Runnable {

    private final AppStartActivity activity;

    SplashRunnable(AppStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadAppConfig();
    }
}
