/*
 * Dismissing the unbind confirmation dialog, by either button or by going back, resyncs the three
 * switches with the stored account, so a switch the user flipped off ends up matching the stored
 * binding again.
 */
package com.zensalio.drug.user.bind;

import android.content.DialogInterface;

final class BindDialogDismissListener implements DialogInterface.OnDismissListener {
    private final YDBindThirdPlatformActivity activity;

    private BindDialogDismissListener(YDBindThirdPlatformActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnDismissListener create(YDBindThirdPlatformActivity activity) {
        return new BindDialogDismissListener(activity);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.refreshSwitches();
    }
}
