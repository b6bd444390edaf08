/*
 * Sends the login reply text to UserLoginActivity.handleLoginResponse. A request that fails at the
 * HTTP level shows a dialog instead.
 */
package com.zensalio.drug.activity.user;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.zensalio.drug.R;

/**
 * The login request's answer goes to the screen; a failed request shows the error.
 */
final class LoginCallback extends RequestCallBack<String> {

    private final UserLoginActivity activity;

    LoginCallback(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.handleLoginResponse(responseInfo.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // error and msg are not read, so every failure shows this same name-or-password dialog.
        activity.app.showDialog(R.string.name_password_error, R.string.error, null);
    }
}
