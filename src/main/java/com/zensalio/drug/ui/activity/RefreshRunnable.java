/*
 * Passes the raw reply text of the floating-frame request to HomeActivity.handleFloatMakJson; a
 * failed request does nothing, so the screen keeps whatever it showed.
 */
package com.zensalio.drug.ui.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * The home screen's floating-frame setting: the reply goes to HomeActivity.handleFloatMakJson.
 */
final class RefreshRunnable extends RequestCallBack<String> {

    private final HomeActivity activity;

    RefreshRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.handleFloatMakJson(responseInfo.result);
    }

    /**
     * Left empty: no retry and no message on failure.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
