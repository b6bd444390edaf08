package com.zensalio.drug.webviews;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.zensalio.drug.R;

/**
 * Asks whether to download a file a web page offers: the file name as title, its size as message.
 * The answer goes to the listener once: confirm gives true, cancel or back gives false.
 */
public class DownloadConfirmDialog {

    public interface ConfirmListener {
        void onResult(boolean confirm);
    }

    private ConfirmListener listener;
    private final AlertDialog alertDialog;

    private DownloadConfirmDialog(Context context, String size, String path) {
        alertDialog = new AlertDialog.Builder(context)
                .setTitle(path)
                .setMessage(size)
                .setPositiveButton(R.string.confirm, ConfirmClickListener.create(this))
                .setNegativeButton(R.string.cancel, DialogClickListener.create(this))
                .setOnCancelListener(DialogCancelListener.create(this))
                .create();
    }

    public static DownloadConfirmDialog show(Context context, String size, String path) {
        DownloadConfirmDialog dialog = new DownloadConfirmDialog(context, size, path);
        dialog.alertDialog.show();
        return dialog;
    }

    public DownloadConfirmDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    void onConfirmClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        answer(true);
    }

    void onCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        answer(false);
    }

    void onCancel(DialogInterface dialog) {
        answer(false);
    }

    private void answer(boolean confirm) {
        if (listener != null) {
            listener.onResult(confirm);
        }
    }
}
