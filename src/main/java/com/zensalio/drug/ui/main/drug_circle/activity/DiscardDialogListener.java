/*
 * Forwards a dialog button click, with the dialog and the pressed button index, to the post share
 * activity's handleDiscard; each instance from create holds that activity.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.content.DialogInterface;

final class DiscardDialogListener implements DialogInterface.OnClickListener {
    private final YDPostShareActivity activity;
    private DiscardDialogListener(YDPostShareActivity activity) {
        this.activity = activity;
    }
    public static DialogInterface.OnClickListener create(YDPostShareActivity activity) {
        return new DiscardDialogListener(activity);
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        activity.handleDiscard(dialog, which);
    }
}
