/*
 * Receives the results of a ThirdPartyAuth sign-in and fills a CyanUtil.LoginInfo2 from them.
 * onAccount stores the account, and onProfile stores the profile and then hands the info to the
 * LoginCallback. Errors and cancellation end the flow with a toast on the activity instead of a
 * callback.
 */
package com.zensalio.drug.util;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.android.customviews.alert.AppToast;
import com.zensalio.drug.R;

final class AuthListener implements ThirdPartyAuth.AuthCallback {
    final CyanUtil.LoginInfo2 info;
    final CyanUtil.LoginCallback callback;
    final AppCompatActivity activity;

    AuthListener(CyanUtil.LoginInfo2 info, CyanUtil.LoginCallback callback, AppCompatActivity activity) {
        this.info = info;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAccount(Object platform) {
        info.account = (AuthModels.Account) platform;
    }

    @Override
    public void onProfile(Object res) {
        info.profile = (AuthModels.Profile) res;
        // The callback fires only here, so it sees an account only if onAccount ran earlier.
        callback.onLoginResult(info);
    }

    @Override
    public void onError(Exception e) {
        // Only the exact message "not support" picks the not-installed text; any other message,
        // including null, shows bind_err.
        if (TextUtils.equals("not support", e.getMessage()))
            AppToast.INSTANCE.showMessage(activity, R.string.weixin_not_install);
        else
            AppToast.INSTANCE.showMessage(activity, R.string.bind_err);
    }

    @Override
    public void onCancel() {
        AppToast.INSTANCE.showMessage(activity, R.string.bind_cancel);
    }
}
