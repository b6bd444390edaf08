/*
 * Positive button of the rationale dialog in YDSplashActivity.checkPermissions. It requests
 * exactly the denied permissions worked out there, and the result comes back through the
 * activity's permission callbacks.
 */
package com.zensalio.drug.ui.main;

import android.content.DialogInterface;

final class PermissionRationaleClickListener implements DialogInterface.OnClickListener {

    private final YDSplashActivity activity;
    /**
     * Storage or phone entries, plus the location entries when any location permission was also
     * missing.
     */
    private final String[] permissions;

    private PermissionRationaleClickListener(YDSplashActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public static DialogInterface.OnClickListener create(YDSplashActivity activity, String[] permissions) {
        return new PermissionRationaleClickListener(activity, permissions);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestPermissions(permissions);
    }
}
