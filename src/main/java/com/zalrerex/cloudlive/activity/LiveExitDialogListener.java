/*
 * Dialog button handler for the live screen that dismisses the dialog and then finishes the live
 * activity.
 */
package com.zalrerex.cloudlive.activity;

import android.content.DialogInterface;

/**
 * 直播退出对话框监听器
 * 关闭对话框并结束直播界面
 */
class LiveExitDialogListener implements DialogInterface.OnClickListener {
    final LiveNativeActivity activity;

    LiveExitDialogListener(LiveNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
