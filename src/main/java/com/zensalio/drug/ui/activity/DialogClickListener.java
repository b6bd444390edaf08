package com.zensalio.drug.ui.activity;

import android.content.Context;

/**
 * Run off the main thread at the home screen's start: uploads the device details
 * (HomeActivity.uploadDeviceInfo).
 */
final class DialogClickListener implements Runnable {

    private final Context context;

    private DialogClickListener(Context context) {
        this.context = context;
    }

    static Runnable create(Context context) {
        return new DialogClickListener(context);
    }

    @Override
    public void run() {
        HomeActivity.uploadDeviceInfo(context);
    }
}
