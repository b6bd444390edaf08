/*
 * Passes the password-mail reply text to ForgotPasswordActivity.handleResponse, which reads it; a
 * request that fails at the HTTP level shows an error dialog instead.
 */
package com.zensalio.drug.activity.user;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.zensalio.drug.R;

/**
 * The password-mail request's answer goes to the screen; a failed request shows the error.
 */
final class ForgotPasswordCallback extends RequestCallBack<String> {

    private final ForgotPasswordActivity activity;

    ForgotPasswordCallback(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.handleResponse(responseInfo.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Neither error nor msg is read, so the dialog uses fixed strings only.
        activity.app.showDialog(R.string.error, R.string.null_text, null);
    }
}
