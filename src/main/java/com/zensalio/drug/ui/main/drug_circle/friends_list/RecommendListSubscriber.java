/*
 * Each Void emission calls YDRecommendListActivity.start with the friends list activity as
 * context. The value itself is ignored, so every emission, repeated taps included, makes one start
 * call.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.ui.main.drug_circle.activity.YDRecommendListActivity;

class RecommendListSubscriber extends SimpleSubscriber<Void> {
    final YDFriendsListActivity activity;

    RecommendListSubscriber(YDFriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Void o) {
        openRecommendList(o);
    }

    public void openRecommendList(Void ignored) {
        YDRecommendListActivity.start(activity);
    }
}
