package com.zensalio.drug.user.register;

import android.content.DialogInterface;

/**
 * Needs no activity, so a single shared instance forwards dialog and button to onCancelExit.
 */
final class DialogClickListener implements DialogInterface.OnClickListener {
    private static final DialogClickListener INSTANCE = new DialogClickListener();

    private DialogClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RegistInputPassActivity.onCancelExit(dialog, which);
    }
}
