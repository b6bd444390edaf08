/*
 * Unsubscribe hook of the circle count polling stream: once it runs, MainActivity.onResume finds
 * no refresher and stops restarting the timer.
 */
package com.zensalio.drug.ui.main;

import rx.android.MainThreadSubscription;

/**
 * Clears MainActivity.mCircleCountRefresher.
 */
class CircleCountRefresherReset extends MainThreadSubscription {
    final MainActivity activity;

    CircleCountRefresherReset(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onUnsubscribe() {
        activity.mCircleCountRefresher = null;
    }
}
