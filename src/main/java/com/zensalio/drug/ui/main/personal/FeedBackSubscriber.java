/*
 * Rx subscriber that opens the feedback screen from the fragment's activity on every Void
 * emission. Unlike the favorite and seed-center subscribers, it does no login check.
 */
package com.zensalio.drug.ui.main.personal;

import com.android.common.util.ActivityLauncher;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.ui.setting.FeedBackActivity;

class FeedBackSubscriber extends SimpleSubscriber<Void> {
    @Override
    public void onNext(Void aVoid) {
        ActivityLauncher.start(fragment.activity, FeedBackActivity.class);
    }

    final PersonalCenterFragment fragment;

    FeedBackSubscriber(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }
}
