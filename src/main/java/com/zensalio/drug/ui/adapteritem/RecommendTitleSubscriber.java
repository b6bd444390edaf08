/*
 * Opens YDRecommendListActivity each time the recommend title row is clicked, using the Context
 * supplied at construction.
 */
package com.zensalio.drug.ui.adapteritem;

import android.content.Context;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.ui.main.drug_circle.activity.YDRecommendListActivity;

class RecommendTitleSubscriber extends SimpleSubscriber<Object> {
    final RecommendTitleItem item;
    final Context context;

    RecommendTitleSubscriber(RecommendTitleItem recommendTitleItem, Context context) {
        item = recommendTitleItem;
        this.context = context;
    }

    @Override
    public void onNext(Object click) {
        openRecommendList((Void) click);
    }

    public void openRecommendList(Void value) {
        // Only the stored context is read here; the click is not checked against the item, so
        // every emission starts the list screen.
        YDRecommendListActivity.start(context);
    }
}
