/*
 * Adapts a dialog cancel event, such as a back press or an outside touch, to
 * DownloadConfirmDialog.onCancel; instances are made only through create.
 */
package com.zensalio.drug.webviews;

import android.content.DialogInterface;

/**
 * 弹出dialog的取消监听
 */
final class DialogCancelListener implements DialogInterface.OnCancelListener {
    private final DownloadConfirmDialog dialog;

    private DialogCancelListener(DownloadConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static DialogInterface.OnCancelListener create(DownloadConfirmDialog dialog) {
        return new DialogCancelListener(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // this.dialog is the confirm dialog, while the parameter of the same name is the Android
        // dialog.
        this.dialog.onCancel(dialog);
    }
}
