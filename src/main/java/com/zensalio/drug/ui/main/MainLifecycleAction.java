package com.zensalio.drug.ui.main;

import rx.android.MainThreadSubscription;

/**
 * Calls MainActivity.access$1600 with null as the second argument.
 */
class MainLifecycleAction extends MainThreadSubscription {
    final MainActivity activity;

    MainLifecycleAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onUnsubscribe() {
        MainActivity.access$1600(activity, null);
    }
}
