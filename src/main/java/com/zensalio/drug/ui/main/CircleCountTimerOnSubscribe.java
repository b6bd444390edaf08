/*
 * OnSubscribe of the circle count polling stream: it emits nothing itself;
 * MainActivity.startCircleCountTimer stores a refresher and starts the interval that feeds the
 * subscriber.
 */
package com.zensalio.drug.ui.main;

import rx.Observable;
import rx.Subscriber;

/**
 * Forwards each subscription to MainActivity.startCircleCountTimer along with the subscriber.
 */
final class CircleCountTimerOnSubscribe implements Observable.OnSubscribe {

    private final MainActivity activity;

    private CircleCountTimerOnSubscribe(MainActivity activity) {
        this.activity = activity;
    }

    public static Observable.OnSubscribe create(MainActivity activity) {
        return new CircleCountTimerOnSubscribe(activity);
    }

    @Override
    public void call(Object subscriber) {
        activity.startCircleCountTimer((Subscriber) subscriber);
    }
}
