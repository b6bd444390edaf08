/*
 * Puts each emitted recommendation result into the CircleFragment adapter and redraws the whole
 * list. Unlike CircleListSubscriber, it sets the data even when the result's list is empty.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.AppRecommendJson;

class RecommendSubscriber extends SimpleSubscriber {
    final CircleFragment fragment;

    RecommendSubscriber(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object recommend) {
        handleRecommend((AppRecommendJson) recommend);
    }

    public void handleRecommend(AppRecommendJson json) {
        fragment.adapter.setRecommendData(json);
        fragment.adapter.notifyDataSetChanged();
    }
}
