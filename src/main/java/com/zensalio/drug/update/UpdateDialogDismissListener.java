/*
 * Posts UpdateDialogEvent(2) on the default EventBus whenever a dialog it is attached to is
 * dismissed; DownloadInstall attaches this single stateless instance to its update prompt.
 */
package com.zensalio.drug.update;

import android.content.DialogInterface;

import com.zensalio.drug.event.UpdateDialogEvent;

import org.greenrobot.eventbus.EventBus;

final class UpdateDialogDismissListener implements DialogInterface.OnDismissListener {
    private static final UpdateDialogDismissListener INSTANCE = new UpdateDialogDismissListener();

    private UpdateDialogDismissListener() {
    }

    public static DialogInterface.OnDismissListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        EventBus.getDefault().post(new UpdateDialogEvent(2));
    }
}
