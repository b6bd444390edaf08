/*
 * Holds an activity and an Intent so the call to DataUrlActivity.launchIntent can be deferred and
 * run later as a Runnable; create is the sole factory.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.content.Intent;

final class DataUrlIntentRunnable implements Runnable {
    private final DataUrlActivity activity;

    private final Intent intent;

    private DataUrlIntentRunnable(DataUrlActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public static Runnable create(DataUrlActivity activity, Intent intent) {
        return new DataUrlIntentRunnable(activity, intent);
    }

    @Override
    public void run() {
        DataUrlActivity.launchIntent(activity, intent);
    }
}
