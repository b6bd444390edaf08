package com.zensalio.drug.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * The answer of the login with the stored name and password: a signed-in user is kept.
 */
final class AutoLoginCallback extends RequestCallBack<String> {

    private final AppStartActivity activity;

    AutoLoginCallback(AppStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.saveUserInfo(responseInfo.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
