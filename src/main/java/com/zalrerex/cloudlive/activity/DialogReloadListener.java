/*
 * Dialog button handler that closes the dialog and asks the shared SDK singleton to reload, while
 * the activity stays open.
 */
package com.zalrerex.cloudlive.activity;

import android.content.DialogInterface;

import com.zalrerex.sdk.HtSdk;

/**
 * 对话框重新加载监听器
 * 用于处理重新加载操作
 */
class DialogReloadListener implements DialogInterface.OnClickListener {
    final BasicHtActivity activity;

    DialogReloadListener(BasicHtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        HtSdk.getInstance().reload();
    }
}
