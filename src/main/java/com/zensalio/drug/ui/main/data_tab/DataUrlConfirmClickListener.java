/*
 * Adapts a dialog button click to DataUrlActivity.confirmDownload, passing along the activity,
 * title and content fixed when create builds the listener, plus the clicked dialog and button.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.content.DialogInterface;

final class DataUrlConfirmClickListener implements DialogInterface.OnClickListener {
    private final DataUrlActivity activity;

    private final String title;
    private final String content;

    private DataUrlConfirmClickListener(DataUrlActivity activity, String title, String content) {
        this.activity = activity;
        this.title = title;
        this.content = content;
    }

    /**
     * The constructor is private, so create is the only way to build one; it returns the listener
     * typed as a plain OnClickListener.
     */
    public static DialogInterface.OnClickListener create(DataUrlActivity activity, String title, String content) {
        return new DataUrlConfirmClickListener(activity, title, content);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DataUrlActivity.confirmDownload(activity, title, content, dialog, which);
    }
}
