/*
 * Pressing cancel in the unbind confirmation resets all three switches from the stored account, so
 * the switch the user flipped off turns back on because nothing was unbound.
 */
package com.zensalio.drug.user.bind;

import android.content.DialogInterface;

final class UnbindCancelListener implements DialogInterface.OnClickListener {
    private final YDBindThirdPlatformActivity activity;

    private UnbindCancelListener(YDBindThirdPlatformActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(YDBindThirdPlatformActivity activity) {
        return new UnbindCancelListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.refreshSwitches();
    }
}
