/*
 * onNext handler of the polling stream: each tick, which arrives as null, starts one count request
 * through MainActivity.loadCircleMessageCount.
 */
package com.zensalio.drug.ui.main;

import rx.functions.Action1;

/**
 * Loads the circle message count on each Void value.
 */
final class CircleMessageCountAction implements Action1 {
    private final MainActivity activity;

    private CircleMessageCountAction(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new CircleMessageCountAction(activity);
    }

    @Override
    public void call(Object tick) {
        activity.loadCircleMessageCount();
    }
}
