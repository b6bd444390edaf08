/*
 * Receives Weibo login callbacks and fills the login activity's shared loginInfo in two steps.
 * onSuccess stores the token and uid, then onBindResult stores the nickname, the avatar (in the
 * platform field) and login type 3 before starting the third-party login. Null results, errors and
 * cancels only show a toast.
 */
package com.zensalio.drug.user.login;

import com.android.customviews.alert.AppToast;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.zensalio.drug.R;

import com.android.thirdloginshare.login.api.LoginCallback;
import com.android.thirdloginshare.login.weibo.WeiboUser;

class WeiboAuthCallback implements LoginCallback {
  final YDUserLoginActivity activity;

  WeiboAuthCallback(YDUserLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(Object ret) {
    if (ret != null) {
      if (ret instanceof Oauth2AccessToken) {
        Oauth2AccessToken rst = (Oauth2AccessToken) ret;
        // Weibo returns an Oauth2AccessToken, so its token serves as the access token and its uid
        // serves as the open id.
        activity.loginInfo.accessToken = rst.getToken();
        activity.loginInfo.openId = rst.getUid();
      }
    } else {
      AppToast.INSTANCE.showMessage(this.activity.activity, R.string.bind_failue_retry);
    }
  }

  @Override public void onBindResult(Object ret) {
    if (ret != null) {
      if (ret instanceof WeiboUser) {
        WeiboUser user = (WeiboUser) ret;
        activity.loginInfo.nickname = user.nickname;
        activity.loginInfo.platform = user.avatar;
        // 3 表示微博登录
        activity.loginInfo.loginType = 3;
      }

      // This runs for any non-null result, even one that is not a WeiboUser; in that case
      // loginInfo keeps whatever profile fields it already had.
      activity.loginWithThirdInfo();
    } else {
      AppToast.INSTANCE.showMessage(this.activity.activity, R.string.bind_failue_retry);
    }
  }

  @Override public void onError(Exception e) {
    AppToast.INSTANCE.showMessage(this.activity.activity, R.string.bind_err);
  }

  @Override public void onCancel() {
    AppToast.INSTANCE.showMessage(this.activity.activity, R.string.bind_cancel);
  }
}
