/*
 * Negative button of the retry dialog in YDSplashActivity.onPermissionsDenied. Declining shows an
 * exit toast, then FinishActivityRunnable closes the splash after a one-second delay.
 */
package com.zensalio.drug.ui.main;

import android.content.DialogInterface;

import com.android.common.util.UiThreadUtils;

final class PermissionExitListener implements DialogInterface.OnClickListener {

    private final YDSplashActivity activity;

    private PermissionExitListener(YDSplashActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(YDSplashActivity activity) {
        return new PermissionExitListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UiThreadUtils.showToast("获取权限失败，即将退出");
        UiThreadUtils.postDelayed(FinishActivityRunnable.create(activity), 1000L);
    }
}
