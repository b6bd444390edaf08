/*
 * Receives WeChat login events for the bind flow. onSuccess stores the openId and access token in
 * the activity's shared loginInfo, and onBindResult adds the profile nickname and avatar, sets
 * login type 2 and starts the server bind. A null result, an error or a cancel shows a toast and
 * resets the switches to the stored state.
 */
package com.zensalio.drug.user.bind;

import android.text.TextUtils;

import com.android.customviews.alert.AppToast;
import com.zensalio.drug.R;

import com.android.thirdloginshare.login.api.LoginCallback;
import com.android.thirdloginshare.login.wechat.WeixinToken;
import com.android.thirdloginshare.login.wechat.WeixinUser;

class WeixinBindCallback implements LoginCallback {
    final YDBindThirdPlatformActivity activity;

    WeixinBindCallback(YDBindThirdPlatformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        // The cast comes before the null check; casting null yields null, so a missing token still
        // reaches the else branch.
        WeixinToken authResult = (WeixinToken) object;
        if (authResult != null) {
            activity.loginInfo.openId = authResult.openId;
            activity.loginInfo.accessToken = authResult.accessToken;
        } else {
            AppToast.INSTANCE.showMessage(activity.activity, R.string.bind_failue_retry);
            activity.refreshSwitches();
        }
    }

    @Override
    public void onBindResult(Object object) {
        WeixinUser userInfoResult = (WeixinUser) object;
        if (userInfoResult != null) {
            // 绑定正常流程
            activity.loginInfo.nickname = userInfoResult.nickname;
            activity.loginInfo.platform = userInfoResult.avatar;
            // 2 marks WeChat in the bind and unbind requests.
            activity.loginInfo.loginType = 2;
            activity.bindThirdAccount();
        } else {
            AppToast.INSTANCE.showMessage(activity.activity, R.string.bind_failue_retry);
            activity.refreshSwitches();
        }
    }

    @Override
    public void onError(Exception e) {
        // Only an error whose message is exactly "not support" gets the weixin_not_install toast.
        // TextUtils.equals treats a null message as different, so that error falls to the generic
        // toast.
        if (TextUtils.equals("not support", e.getMessage())) {
            AppToast.INSTANCE.showMessage(activity.activity, R.string.weixin_not_install);
        } else {
            AppToast.INSTANCE.showMessage(activity.activity, R.string.bind_err);
        }
        activity.refreshSwitches();
    }

    @Override
    public void onCancel() {
        AppToast.INSTANCE.showMessage(activity.activity, R.string.bind_cancel);
        activity.refreshSwitches();
    }
}
