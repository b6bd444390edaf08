/*
 * Runnable that opens UserManager's other-device login dialog for the stored activity.
 * BookmarkSubscriber posts it through UiThreadUtils.runOnUiThread when a bookmark reply carries
 * status 905.
 */
package com.zensalio.drug.util;

import android.support.v7.app.AppCompatActivity;

import com.zensalio.drug.manager.UserManager;

final class OtherDeviceLoginRunnable implements Runnable {
    private final AppCompatActivity activity;

    private OtherDeviceLoginRunnable(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(AppCompatActivity activity) {
        return new OtherDeviceLoginRunnable(activity);
    }

    @Override
    public void run() {
        UserManager.getInstance().otherDeviceLoginDialog(activity);
    }
}
