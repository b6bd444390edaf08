/*
 * Interval tick handler of the circle count timer: each tick becomes onNext(null) on the polling
 * subscriber, and only while that subscriber is still subscribed.
 */
package com.zensalio.drug.ui.main;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * Passes each Long value, together with the kept subscriber, to MainActivity.onCircleCountTick.
 */
final class CircleCountTickAction implements Action1 {
    private final Subscriber subscriber;

    private CircleCountTickAction(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Action1 create(Subscriber subscriber) {
        return new CircleCountTickAction(subscriber);
    }

    @Override
    public void call(Object tick) {
        // The tick number is passed on but not used.
        MainActivity.onCircleCountTick(subscriber, (Long) tick);
    }
}
