/*
 * Rx subscriber that opens the subscription list on each Void emission.
 */
package com.zensalio.drug.ui.main.personal;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.ui.newsdetail.subscribe.SubscribeListActivity;

class SubscribeListSubscriber extends SimpleSubscriber<Void> {
    @Override
    public void onNext(Void aVoid) {
        // When the fragment has no activity, the emission is silently ignored instead of starting
        // anything.
        if (fragment.activity != null) {
            SubscribeListActivity.start(fragment.activity);
        }
    }

    final PersonalCenterFragment fragment;

    SubscribeListSubscriber(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }
}
