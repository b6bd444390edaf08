/*
 * Reacts to the WeChat switch. After confirming that a user is logged in and reloading the bound
 * flags, switching on starts a WeChat bind only if none exists, and switching off shows the unbind
 * confirmation. A state that already matches the stored binding, as set by refreshSwitches, causes
 * no action.
 */
package com.zensalio.drug.user.bind;

import android.widget.CompoundButton;

import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;

final class WeixinSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final YDBindThirdPlatformActivity activity;

    private WeixinSwitchListener(YDBindThirdPlatformActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(
            YDBindThirdPlatformActivity activity) {
        return new WeixinSwitchListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final YDBindThirdPlatformActivity activity = this.activity;
        if (UserManager.getInstance().ensureLogin(activity.activity)) {
            activity.loadBindStatus();
            if (isChecked) {
                if (!activity.weixinBound) {
                    activity.bindWeixin();
                }
            } else {
                if (activity.weixinBound) {
                    // 解绑微信
                    activity.loginInfo.loginType = 2;
                    activity.showConfirmDialog(activity.getString(R.string.bind_Weixin));
                }
            }
        }
    }
}
