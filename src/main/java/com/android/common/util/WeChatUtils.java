/*
 * Opens the app named by WECHAT_PACKAGE through the launch intent the package manager reports for
 * it.
 */
package com.android.common.util;

import android.app.Activity;
import android.content.Intent;

public class WeChatUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /** Opens WeChat; where it is not installed, says so. */
    public static void launchWeChat(Activity activity) {
        // The result is null when the package is absent or has no launcher activity; a toast is
        // shown instead.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            ToastUtil.show(activity, "未安装微信");
            return;
        }
        activity.startActivity(intent);
    }
}
