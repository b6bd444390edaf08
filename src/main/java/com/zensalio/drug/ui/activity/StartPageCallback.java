package com.zensalio.drug.ui.activity;

import com.android.common.util.ActivityLauncher;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * The splash screen's start page: the reply goes to SplashActivity.handleStartResponse, which
 * opens the ad or the home screen; without an answer the home screen opens.
 */
final class StartPageCallback extends RequestCallBack<String> {

    private final SplashActivity activity;

    StartPageCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.handleStartResponse(responseInfo.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // 数据访问错误,也直接进入Home界面
        ActivityLauncher.launch(activity, HomeActivity.class);
    }
}
