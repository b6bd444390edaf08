/*
 * Receives Weixin login callbacks and fills the login activity's shared loginInfo in two steps.
 * onSuccess stores the access token and open id, then onBindResult stores the nickname, the avatar
 * (in the platform field) and login type 2 before starting the third-party login. Null results and
 * cancels show a toast, and errors choose between a not-installed message and a generic one.
 */
package com.zensalio.drug.user.login;

import android.text.TextUtils;

import com.android.customviews.alert.AppToast;
import com.zensalio.drug.R;

import com.android.thirdloginshare.login.wechat.WeixinToken;
import com.android.thirdloginshare.login.wechat.WeixinUser;
import com.android.thirdloginshare.login.api.LoginCallback;

class WeixinAuthCallback implements LoginCallback {
  final YDUserLoginActivity activity;

  WeixinAuthCallback(YDUserLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(Object ret) {
    if (ret != null) {
      if (ret instanceof WeixinToken) {
        WeixinToken rst = (WeixinToken) ret;
        activity.loginInfo.accessToken = rst.accessToken;
        activity.loginInfo.openId = rst.openId;
      }
    } else {
      AppToast.INSTANCE.showMessage(this.activity.activity, R.string.bind_failue_retry);
    }
  }

  @Override public void onBindResult(Object ret) {
    if (ret != null) {
      if (ret instanceof WeixinUser) {
        WeixinUser bean = (WeixinUser) ret;
        activity.loginInfo.nickname = bean.nickname;
        activity.loginInfo.platform = bean.avatar;
        // 2 表示微信登录
        activity.loginInfo.loginType = 2;
      }
      // This runs for any non-null result, even one that is not a WeixinUser; in that case
      // loginInfo keeps whatever profile fields it already had.
      activity.loginWithThirdInfo();
    } else {
      AppToast.INSTANCE.showMessage(this.activity.activity, R.string.bind_failue_retry);
    }
  }

  @Override public void onError(Exception e) {
    // Only an exception whose message equals "not support" gets the not-installed toast.
    // TextUtils.equals tolerates a null message, and such an error falls through to the generic
    // toast.
    if (TextUtils.equals("not support", e.getMessage())) {
      AppToast.INSTANCE.showMessage(this.activity, R.string.weixin_not_install);
    } else {
      AppToast.INSTANCE.showMessage(this.activity, R.string.bind_err);
    }
  }

  @Override public void onCancel() {
    AppToast.INSTANCE.showMessage(this.activity.activity, R.string.bind_cancel);
  }
}
