/*
 * Negative button of the rationale dialog in YDSplashActivity.checkPermissions. It shows an exit
 * toast and posts FinishActivityTask to close the splash one second later, so the toast is visible
 * while the screen goes.
 */
package com.zensalio.drug.ui.main;

import android.content.DialogInterface;

import com.android.common.util.UiThreadUtils;

final class PermissionDeniedExitListener implements DialogInterface.OnClickListener {

    private final YDSplashActivity activity;

    private PermissionDeniedExitListener(YDSplashActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(YDSplashActivity activity) {
        return new PermissionDeniedExitListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UiThreadUtils.showToast("获取权限失败，即将退出");
        UiThreadUtils.postDelayed(FinishActivityTask.create(activity), 1000L);
    }
}
