package com.zensalio.drug.ui.main.data_tab;

import android.view.View;

import com.rx.transformer.SimpleSubscriber;

class YouzanReloadSubscriber extends SimpleSubscriber<Void> {
    final YouzanActivity activity;

    YouzanReloadSubscriber(YouzanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Void aVoid) {
        handleResult(aVoid);
    }

    /**
     * Loads the store page again and hides the empty view. mEmptyView must be non-null here, since
     * there is no null check.
     */
    public void handleResult(Void response) {
        activity.loadStoreUrl();
        activity.mEmptyView.setVisibility(View.GONE);
    }
}
