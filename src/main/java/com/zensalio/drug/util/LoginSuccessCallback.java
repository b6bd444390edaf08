/*
 * CallBack for a login request tied to an activity: success shows the login_success text through
 * AppToast.showLoginMessage and then finishes that activity, while an error shows the exception's
 * error_msg through AppUtil.showToast and leaves the activity open.
 */
package com.zensalio.drug.util;

import android.support.v7.app.AppCompatActivity;

import com.android.common.util.AppUtil;
import com.android.customviews.alert.AppToast;
import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.zensalio.drug.R;

final class LoginSuccessCallback implements CallBack {
    final AppCompatActivity activity;

    LoginSuccessCallback(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success() {
        String msg = AppUtil.getString(R.string.login_success);
        AppToast.INSTANCE.showLoginMessage(activity, msg);
        //关闭登录页面
        activity.finish();
    }

    @Override
    public void error(CyanException e) {
        AppUtil.showToast(e.error_msg);
    }
}
