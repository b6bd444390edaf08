/*
 * Adapts a dialog button click to DownloadConfirmDialog.onCancelClick, so the button it is
 * attached to acts as the cancel action; instances are made only through create.
 */
package com.zensalio.drug.webviews;

import android.content.DialogInterface;

/**
 * 弹出dialog的按钮点击回调
 */
final class DialogClickListener implements DialogInterface.OnClickListener {
    private final DownloadConfirmDialog dialog;

    private DialogClickListener(DownloadConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static DialogInterface.OnClickListener create(DownloadConfirmDialog dialog) {
        return new DialogClickListener(dialog);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uses this.dialog because the parameter shadows the field.
        this.dialog.onCancelClick(dialog, which);
    }
}
