/*
 * Decides how the data tab opens, from a cached DataSwitch that is either fetched from the API or
 * loaded from DataSwitchStore. getDataSwitch loads the stored switch lazily, and setDataSwitch
 * updates memory and storage together. openDataPage uses the switch to open either the web page or
 * the native screen.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.app.Activity;
import android.text.TextUtils;

import com.android.common.util.UiThreadUtils;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.ZensalioApi;
import com.zensalio.api.model.DataSwitch;

import rx.Subscription;

public enum DataShowRequest {

    INSTANCE;

    private static final String BASE_URL = "http://m.data.drugdata.example";
    private DataSwitch dataSwitch;

    public Subscription loadDataSwitch(ZensalioApi api) {
        // Applies the shared scheduler transformer, then hands results to DataShowSubscriber along
        // with this instance; callers keep the returned Subscription to cancel the request.
        return api.dataShowType().compose(ApiTransformers.applySchedulers()).subscribe(new DataShowSubscriber(this));
    }

    public void openDataPage(Activity ctx) {
        final DataSwitch dataSwitch = getDataSwitch();
        boolean h5 = false;
        String url = "";
        if(dataSwitch != null) {
            h5 = dataSwitch.isH5();
            url = dataSwitch.getUrl();
        }
        // The web page is chosen only when the flag is true and the URL is non-empty. A null
        // switch, or h5 true with url "", falls back to the native DrugRetrieveActivity.
        if(h5 && !TextUtils.isEmpty(url)) DataUrlActivity.start(ctx, url);
        else DrugRetrieveActivity.start(ctx);
    }

    public DataSwitch getDataSwitch() {
        // Loads from storage on first access; if the store yields null, the load is retried on
        // every call.
        if(dataSwitch == null)  dataSwitch = DataSwitchStore.loadDataSwitch(UiThreadUtils.getContext());
        return dataSwitch;
    }

    /**
     * Keeps memory and storage in step, so a later empty cache at getDataSwitch reloads this same
     * value.
     */
    void setDataSwitch(DataSwitch dataSwitch) {
        this.dataSwitch = dataSwitch;
        DataSwitchStore.saveDataSwitch(UiThreadUtils.getContext(), dataSwitch);
    }
}
