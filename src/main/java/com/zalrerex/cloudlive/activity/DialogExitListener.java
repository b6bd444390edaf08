/*
 * Dialog button handler that closes the dialog and then finishes the activity.
 */
package com.zalrerex.cloudlive.activity;

import android.content.DialogInterface;

/**
 * 对话框退出监听器
 * 关闭对话框并结束当前界面
 */
class DialogExitListener implements DialogInterface.OnClickListener {
    final BasicHtActivity activity;

    DialogExitListener(BasicHtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first so its window is not left attached to a finishing
        // activity.
        dialog.dismiss();
        activity.finish();
    }
}
