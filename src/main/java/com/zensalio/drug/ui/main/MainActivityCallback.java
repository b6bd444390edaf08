package com.zensalio.drug.ui.main;

import rx.Observable;
import rx.Subscriber;

/**
 * Forwards each subscription to MainActivity.startCircleCountTimer along with the subscriber.
 */
final class MainActivityCallback implements Observable.OnSubscribe {

    private final MainActivity activity;

    private MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    public static Observable.OnSubscribe create(MainActivity activity) {
        return new MainActivityCallback(activity);
    }

    @Override
    public void call(Object o) {
        activity.startCircleCountTimer((Subscriber) o);
    }
}
