/*
 * Reacts to the Weibo switch. It first makes sure a user is logged in and reloads the bound flags.
 * Turning the switch on starts a Weibo bind only if none exists, and turning it off opens the
 * unbind confirmation. A change that already matches the stored binding, such as one made by
 * refreshSwitches, triggers nothing.
 */
package com.zensalio.drug.user.bind;

import android.widget.CompoundButton;

import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;

final class WeiboSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final YDBindThirdPlatformActivity activity;

    private WeiboSwitchListener(YDBindThirdPlatformActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(
            YDBindThirdPlatformActivity activity) {
        return new WeiboSwitchListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final YDBindThirdPlatformActivity activity = this.activity;
        if (UserManager.getInstance().ensureLogin(activity.activity)) {
            activity.loadBindStatus();
            if (isChecked) {
                if (!activity.weiboBound) {
                    activity.bindWeibo();
                }
            } else {
                if (activity.weiboBound) {
                    // 解绑微博
                    activity.loginInfo.loginType = 3;
                    activity.showConfirmDialog(activity.getString(R.string.bind_weibo));
                }
            }
        }
    }
}
