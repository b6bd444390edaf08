/*
 * Turns a change request's answer into a message on the screen's handler, so the result is handled
 * there: success carries the reply text, failure the error text.
 */
package com.zensalio.drug.activity.user;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Hands a change request's answer (or its failure) to the screen's handler.
 */
class ChangeInfoCallback extends RequestCallBack<String> {

    private final BaseChangeInfoActivity activity;

    ChangeInfoCallback(BaseChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.handler.obtainMessage(BaseChangeInfoActivity.USER_INFO_CHANGE_RESULT, responseInfo.result)
                .sendToTarget();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Sent under its own code, which ChangeInfoHandler treats like a refused change.
        activity.handler.obtainMessage(BaseChangeInfoActivity.USER_INFO_CHANGE_ERROR, msg).sendToTarget();
    }
}
