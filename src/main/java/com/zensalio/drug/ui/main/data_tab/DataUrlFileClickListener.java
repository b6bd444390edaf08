/*
 * Adapts a dialog button click to DataUrlActivity.openFile for the File captured at creation,
 * handing on the dialog and the clicked button; create is the only way to build one, since the
 * constructor is private.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.content.DialogInterface;

import java.io.File;

final class DataUrlFileClickListener implements DialogInterface.OnClickListener {
    private final DataUrlActivity activity;

    private final File file;

    private DataUrlFileClickListener(DataUrlActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    public static DialogInterface.OnClickListener create(DataUrlActivity activity, File file) {
        return new DataUrlFileClickListener(activity, file);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DataUrlActivity.openFile(activity, file, dialog, which);
    }
}
