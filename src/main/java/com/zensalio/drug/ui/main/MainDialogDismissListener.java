/*
 * Serves as a dialog button that only closes its dialog, with no further action; getInstance hands
 * out the one instance to every caller.
 */
package com.zensalio.drug.ui.main;

import android.content.DialogInterface;

/**
 * Stateless and shared. It dismisses the dialog.
 */
final class MainDialogDismissListener implements DialogInterface.OnClickListener {

    private static final MainDialogDismissListener INSTANCE = new MainDialogDismissListener();

    private MainDialogDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
