package com.zensalio.drug.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.zensalio.application.MyApplication;
import com.zensalio.model.DrugModel;
import com.zensalio.model.JsonParser;
import com.zensalio.util.Utility;

import java.util.ArrayList;

/**
 * The drug an ad points to: once the server has named it, its details open (the ad screen has
 * closed by then, so in a new task).
 */
final class AdDetailCallback extends RequestCallBack<String> {

    private final AdvertisementActivity.AdClickListener listener;

    AdDetailCallback(AdvertisementActivity.AdClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ArrayList<DrugModel> items = JsonParser.parseDrugItem(responseInfo.result);
        if (items == null || items.isEmpty()) {
            return;
        }
        listener.drugModel = items.get(0);
        Utility.openDrugDetailsWithFlag(MyApplication.appContext, listener.drugModel, 1);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
