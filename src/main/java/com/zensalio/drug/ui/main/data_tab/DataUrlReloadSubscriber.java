/*
 * On each emitted value, reloads the page in DataUrlActivity and then hides its empty view, which
 * DataUrlWebViewClient shows when a page load fails.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.view.View;

import com.rx.transformer.SimpleSubscriber;

class DataUrlReloadSubscriber extends SimpleSubscriber<Void> {
    final DataUrlActivity activity;

    DataUrlReloadSubscriber(DataUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Void aVoid) {
        handleResult(aVoid);
    }

    public void handleResult(Void response) {
        activity.loadPage();
        activity.mEmptyView.setVisibility(View.GONE);
    }
}
