/*
 * Hands the registration reply text to UserRegisterActivity.handleRegisterResponse. An HTTP
 * failure instead shows the entry-error dialog, the one ChangeInfoHandler shows for a refused
 * change.
 */
package com.zensalio.drug.activity.user;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.zensalio.drug.R;

/**
 * The registration request's answer goes to the screen; a failed request shows the error.
 */
final class RegisterCallback extends RequestCallBack<String> {

    private final UserRegisterActivity activity;

    RegisterCallback(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.handleRegisterResponse(responseInfo.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // error and msg are not read, so every failure looks alike.
        activity.app.showDialog(R.string.entry_error, R.string.error, null);
    }
}
