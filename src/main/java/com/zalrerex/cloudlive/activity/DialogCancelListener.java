/*
 * Dialog button handler whose click only dismisses the dialog, leaving the activity and its state
 * as they are.
 */
package com.zalrerex.cloudlive.activity;

import android.content.DialogInterface;

/**
 * 对话框取消按钮监听器
 * 用于关闭对话框
 */
class DialogCancelListener implements DialogInterface.OnClickListener {
    final BasicHtActivity activity;

    DialogCancelListener(BasicHtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
