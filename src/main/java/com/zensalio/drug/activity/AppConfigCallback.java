package com.zensalio.drug.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.zensalio.util.Utility;

/**
 * The start page's settings decide between the ad and the main screen; without them the main
 * screen follows.
 */
final class AppConfigCallback extends RequestCallBack<String> {

    private final AppStartActivity activity;

    AppConfigCallback(AppStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.handleAdResponse(responseInfo.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Utility.returnToMain(activity);
    }
}
