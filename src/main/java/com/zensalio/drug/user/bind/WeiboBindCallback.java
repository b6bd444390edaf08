/*
 * Receives Weibo login events for the bind flow. onSuccess copies values from the OAuth token into
 * the activity's loginInfo, and onBindResult adds the profile nickname and avatar, sets login type
 * 3 and starts the server bind. A null result, an error or a cancel shows a toast and resets the
 * switches to match the stored account.
 */
package com.zensalio.drug.user.bind;

import com.android.customviews.alert.AppToast;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.zensalio.drug.R;

import com.android.thirdloginshare.login.api.LoginCallback;
import com.android.thirdloginshare.login.weibo.WeiboUser;

class WeiboBindCallback implements LoginCallback {
    final YDBindThirdPlatformActivity activity;

    WeiboBindCallback(YDBindThirdPlatformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        // A null token leaves the values from any earlier flow in loginInfo.
        if (object != null) {
            Oauth2AccessToken authResult = (Oauth2AccessToken) object;
            activity.loginInfo.openId = authResult.getToken();    // weiboToken
            activity.loginInfo.accessToken = authResult.getUid(); // weiboUid
        } else {
            AppToast.INSTANCE.showMessage(activity.activity, R.string.bind_failue_retry);
            activity.refreshSwitches();
        }
    }

    @Override
    public void onBindResult(Object object) {
        // Casting null yields null, so the null check below still applies.
        WeiboUser userInfo = (WeiboUser) object;
        if (userInfo != null) {
            // 绑定正常流程
            activity.loginInfo.nickname = userInfo.nickname;
            activity.loginInfo.platform = userInfo.avatar;
            // 3 marks Weibo; it is sent as a string with the bind request.
            activity.loginInfo.loginType = 3;
            activity.bindThirdAccount();
        } else {
            // 微博登录失败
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
