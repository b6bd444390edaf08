/*
 * Rx function that maps a link string to the LinkData observable returned by the activity's
 * mApi.getLinkData, logging the link first.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.util.Log;

import com.zensalio.api.model.LinkData;

class LinkDataFetchFunc implements rx.functions.Func1<String, rx.Observable<LinkData>> {
    final YDPostShareActivity activity;

    LinkDataFetchFunc(YDPostShareActivity yDPostShareActivity) {
        this.activity = yDPostShareActivity;
    }

    @Override
    public rx.Observable<LinkData> call(String link) {
        return fetchLinkData(link);
    }

    /**
     * Each call asks for data on the given link alone; the returned stream is what later stages
     * receive.
     */
    public rx.Observable<LinkData> fetchLinkData(String link) {
        Log.d("YDPostShareActivity", "switchMap: " + link);
        return this.activity.mApi.getLinkData(link);
    }
}
