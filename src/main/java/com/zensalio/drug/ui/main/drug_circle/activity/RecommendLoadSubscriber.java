/*
 * Subscriber for one page of recommendations: it applies the page to the activity, then appends
 * the items or replaces the adapter's list.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.AppRecommendJson;

class RecommendLoadSubscriber extends SimpleSubscriber {
    final YDRecommendListActivity activity;
    /**
     * True appends the data to the adapter; false replaces its items.
     */
    final boolean loadMore;

    RecommendLoadSubscriber(YDRecommendListActivity yDRecommendListActivity, boolean loadMore) {
        this.activity = yDRecommendListActivity;
        this.loadMore = loadMore;
    }

    @Override
    public void onNext(Object appRecommendJson) {
        handleRecommendData((AppRecommendJson) appRecommendJson);
    }

    public void handleRecommendData(AppRecommendJson appRecommendJson) {
        // applyPage runs first, before the adapter is changed.
        this.activity.applyPage(appRecommendJson);
        if (this.loadMore) {
            this.activity.adapter.addItems(appRecommendJson.getData());
        } else {
            this.activity.adapter.setItems(appRecommendJson.getData());
        }
    }
}
