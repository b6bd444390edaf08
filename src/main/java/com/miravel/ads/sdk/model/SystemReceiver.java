/*
 * Matches package-added broadcasts against queued PendingInstall entries. On a match, the entry is
 * dropped and its ad data gets its install status and current times. The data is then saved to the
 * AdManager database and tracked as an app install. The receiver unregisters itself once the queue
 * is empty.
 */
package com.miravel.ads.sdk.model;


import com.android.common.util.Logger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.miravel.ads.sdk.res.TrackType;

import java.util.ArrayList;

/**
 * Broadcast receiver
 *
 */
public class SystemReceiver extends BroadcastReceiver {

    /**
     * Filled only through addPendingInstall and drained one entry per matching broadcast.
     */
    private ArrayList<PendingInstall> pendingInstalls = null;

    public SystemReceiver() {
        pendingInstalls = new ArrayList<PendingInstall>();
    }

    public void addPendingInstall(PendingInstall pi) {
        pendingInstalls.add(pi);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
            try {
                // The data string has the form scheme:package, so package:com.example.app yields
                // com.example.app; a string without a colon throws, and the catch below logs it.
                String packageName = intent.getDataString().split(":")[1];

                int size = pendingInstalls.size();
                for (int i = 0; i < size; i++) {
                    PendingInstall pi = pendingInstalls.get(i);
                    if (pi.packageName.equals(packageName)) {
                        // Removing by index inside the loop holds only because the loop breaks
                        // right after, so one broadcast consumes at most one entry and a duplicate
                        // package waits for a later broadcast.
                        pendingInstalls.remove(i);

                        // Update installation status
                        pi.adData.installStatus = pi.status;
                        pi.adData.installTime = System.currentTimeMillis();
                        pi.adData.updateTime = System.currentTimeMillis();
                        // Update the database
                        AdManager.getInstance().getDatabase().update(pi.adData);

                        // Track the installation
                        AdManager.getInstance().getTracker().track(pi.adData, TrackType.INSTALL_APP);
                        break;
                    }
                }
            } catch (Exception e) {
                Logger.error(e.getMessage() + "");
            }

            // Runs even when the lookup threw, and also when nothing was ever queued, so this
            // receiver must already be registered on this context.
            if (pendingInstalls.isEmpty()) {
                context.unregisterReceiver(this); // Deregistration
            }
        }

        if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
        } else if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
        } else if (intent.getAction().equals("android.intent.action.USER_PRESENT")) {
        }
    }
}
