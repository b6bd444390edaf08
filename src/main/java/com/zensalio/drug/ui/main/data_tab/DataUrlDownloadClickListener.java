/*
 * Adapts a dialog button click to DataUrlActivity.downloadPdfFile, forwarding the file, title and
 * content captured at creation together with the dialog and the clicked button index.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.content.DialogInterface;

import java.io.File;

final class DataUrlDownloadClickListener implements DialogInterface.OnClickListener {
    private final DataUrlActivity activity;

    private final File file;

    private final String title;
    private final String content;

    private DataUrlDownloadClickListener(DataUrlActivity activity, File file, String title, String content) {
        this.activity = activity;
        this.file = file;
        this.title = title;
        this.content = content;
    }

    /**
     * This is the only factory, since the constructor is private; all four values are stored as
     * given, with no null checks.
     */
    public static DialogInterface.OnClickListener create(DataUrlActivity activity, File file, String title, String content) {
        return new DataUrlDownloadClickListener(activity, file, title, content);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DataUrlActivity.downloadPdfFile(activity, file, title, content, dialog, which);
    }
}
