/*
 * Reacts to the QQ switch. It first makes sure a user is logged in and rereads the bound flags.
 * Turning the switch on starts a QQ bind only when none exists, and turning it off asks for
 * confirmation before unbinding. A change that already matches the stored state does nothing,
 * including those made by refreshSwitches.
 */
package com.zensalio.drug.user.bind;

import android.widget.CompoundButton;

import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;

final class QqSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final YDBindThirdPlatformActivity activity;

    private QqSwitchListener(YDBindThirdPlatformActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(
            YDBindThirdPlatformActivity activity) {
        return new QqSwitchListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final YDBindThirdPlatformActivity activity = this.activity;
        if (UserManager.getInstance().ensureLogin(activity.activity)) {
            activity.loadBindStatus();
            if (isChecked) {
                if (!activity.qqBound) {
                    activity.bindQq();
                }
            } else {
                if (activity.qqBound) {
                    // 解绑
                    activity.loginInfo.loginType = 1;
                    activity.showConfirmDialog(activity.getString(R.string.bind_QQ));
                }
            }
        }
    }
}
