/*
 * Dialog button handler that closes the dialog only, so the activity keeps running after the
 * click.
 */
package com.zalrerex.cloudlive.activity;

import android.content.DialogInterface;

/**
 * 对话框关闭监听器
 * 用于处理对话框关闭操作
 */
class DialogDismissListener implements DialogInterface.OnClickListener {
    final BasicHtActivity activity;

    DialogDismissListener(BasicHtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
