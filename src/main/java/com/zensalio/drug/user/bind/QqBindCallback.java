/*
 * Receives QQ login events for the bind flow in two steps. onSuccess stores the openId and access
 * token in the activity's shared loginInfo, and onBindResult adds the profile nickname and avatar,
 * sets login type 1 and starts the server bind, which sends those stored credentials. A null
 * result, an error or a cancel shows a toast and resets the switches to the stored state.
 */
package com.zensalio.drug.user.bind;

import com.android.customviews.alert.AppToast;
import com.zensalio.drug.R;

import com.android.thirdloginshare.login.api.LoginCallback;
import com.android.thirdloginshare.login.qq.LoginResult;
import com.android.thirdloginshare.login.qq.UserInfoResult;

class QqBindCallback implements LoginCallback {
    final YDBindThirdPlatformActivity activity;

    QqBindCallback(YDBindThirdPlatformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        LoginResult authResult;
        // A null auth result leaves the credentials from any earlier flow in loginInfo.
        if (object != null) {
            authResult = (LoginResult) object;
            activity.loginInfo.openId = authResult.openId;
            activity.loginInfo.accessToken = authResult.accessToken;
        } else {
            AppToast.INSTANCE.showMessage(activity.activity, R.string.bind_failue_retry);
            activity.refreshSwitches();
        }
    }

    @Override
    public void onBindResult(Object object) {
        // Casting null yields null, so the check below still catches a missing profile.
        UserInfoResult userInfoResult = (UserInfoResult) object;
        if (object != null) {
            activity.loginInfo.nickname = userInfoResult.nickname;
            activity.loginInfo.platform = userInfoResult.avatar;
            // 1 marks QQ; the bind and unbind requests send this value as a string.
            activity.loginInfo.loginType = 1;
            activity.bindThirdAccount();
        } else {
            AppToast.INSTANCE.showMessage(activity.activity, R.string.bind_failue_retry);
            activity.refreshSwitches();
        }
    }

    @Override
    public void onError(Exception e) {
        AppToast.INSTANCE.showMessage(activity.activity, R.string.bind_err);
        activity.refreshSwitches();
    }

    @Override
    public void onCancel() {
        AppToast.INSTANCE.showMessage(activity.activity, R.string.bind_cancel);
        activity.refreshSwitches();
    }
}
