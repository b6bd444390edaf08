package com.zensalio.drug.ui.main.drug_circle.activity;

import android.content.DialogInterface;

/**
 * A single shared, stateless dialog button listener that forwards the dialog and the pressed
 * button index to the static YDPostShareActivity.handleCancel.
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {
    private static final CancelDialogListener INSTANCE = new CancelDialogListener();
    private CancelDialogListener() {}
    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        YDPostShareActivity.handleCancel(dialog, which);
    }
}
