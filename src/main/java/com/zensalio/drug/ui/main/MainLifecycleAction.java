package com.zensalio.drug.ui.main;

import rx.android.MainThreadSubscription;

/**
 * Clears MainActivity.mCircleCountRefresher.
 */
class MainLifecycleAction extends MainThreadSubscription {
    final MainActivity activity;

    MainLifecycleAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onUnsubscribe() {
        activity.mCircleCountRefresher = null;
    }
}
