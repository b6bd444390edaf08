/*
 * Positive button of the retry dialog in onPermissionsDenied. It reruns checkPermissions with
 * false, so the system request comes at once without the rationale dialog.
 */
package com.zensalio.drug.ui.main;

import android.content.DialogInterface;

final class PermissionRetryListener implements DialogInterface.OnClickListener {

    private final YDSplashActivity activity;

    private PermissionRetryListener(YDSplashActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(YDSplashActivity activity) {
        return new PermissionRetryListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.checkPermissions(false);
    }
}
