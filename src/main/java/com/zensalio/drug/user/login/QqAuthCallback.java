/*
 * Receives QQ login callbacks and fills the login activity's shared loginInfo in two steps.
 * onSuccess stores the access token and open id, then onBindResult stores the nickname, the avatar
 * (in the platform field) and login type 1 before starting the third-party login. Null results,
 * errors and cancels only show a toast.
 */
package com.zensalio.drug.user.login;

import com.android.customviews.alert.AppToast;
import com.zensalio.drug.R;

import com.android.thirdloginshare.login.qq.LoginResult;
import com.android.thirdloginshare.login.qq.UserInfoResult;
import com.android.thirdloginshare.login.api.LoginCallback;

class QqAuthCallback implements LoginCallback {
  final YDUserLoginActivity activity;

  QqAuthCallback(YDUserLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(Object ret) {
    if (ret != null) {
      // A non-null result of any other type is passed over without a message, and the token fields
      // keep their earlier values.
      if (ret instanceof LoginResult) {
        LoginResult rst = (LoginResult) ret;
        activity.loginInfo.accessToken = rst.accessToken;
        activity.loginInfo.openId = rst.openId;
      }
    } else {
      AppToast.INSTANCE.showMessage(this.activity.activity, R.string.bind_failue_retry);
    }
  }

  @Override public void onBindResult(Object ret) {
    if (ret != null) {
      if (ret instanceof UserInfoResult) {
        UserInfoResult user = (UserInfoResult) ret;
        activity.loginInfo.nickname = user.nickname;
        activity.loginInfo.platform = user.avatar;
        // 1 表示 QQ 登录
        activity.loginInfo.loginType = 1;
      }
      // This runs for any non-null result, even one that is not a UserInfoResult; in that case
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
