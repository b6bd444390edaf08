/*
 * Confirms exit from a dialog: it stops the title bar's automatic hiding, closes the dialog, and
 * then finishes the activity, in that order.
 */
package com.zalrerex.cloudlive.activity;

import android.content.DialogInterface;

/**
 * 退出确认对话框监听器
 * 用于处理确认退出操作
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
    final BasicHtActivity activity;

    ExitConfirmListener(BasicHtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.stopDismissTitleBar();
        dialog.dismiss();
        activity.finish();
    }
}
