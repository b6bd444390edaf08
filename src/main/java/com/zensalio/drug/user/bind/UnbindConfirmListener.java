/*
 * Confirming the unbind dialog sends the unbind request for the platform whose loginType the
 * switch listener stored. The switches are resynced afterwards by the dismiss listener and by a
 * successful reply.
 */
package com.zensalio.drug.user.bind;

import android.content.DialogInterface;

final class UnbindConfirmListener implements DialogInterface.OnClickListener {
    private final YDBindThirdPlatformActivity activity;

    private UnbindConfirmListener(YDBindThirdPlatformActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(YDBindThirdPlatformActivity activity) {
        return new UnbindConfirmListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.unbindThirdAccount();
    }
}
