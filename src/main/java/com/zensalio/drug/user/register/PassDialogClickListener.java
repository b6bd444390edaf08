package com.zensalio.drug.user.register;

import android.content.DialogInterface;

/**
 * Dialog button handler bound to one activity; the dialog and which button index are forwarded to
 * onConfirmExit.
 */
final class PassDialogClickListener implements DialogInterface.OnClickListener {
    private final RegistInputPassActivity activity;

    private PassDialogClickListener(RegistInputPassActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(RegistInputPassActivity activity) {
        return new PassDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RegistInputPassActivity.onConfirmExit(activity, dialog, which);
    }
}
