/*
 * Refreshable handed out by startCircleCountTimer and called by onResume; each refresh restarts
 * the interval that ticks the given subscriber.
 */
package com.zensalio.drug.ui.main;

import rx.Subscriber;
import rx.Subscription;

/**
 * Keeps the subscriber and actions so that refresh can pass them to
 * MainActivity.restartCircleCountTimer later.
 */
final class CircleCountTimerRestarter implements MainActivity.Refreshable {

    private final Subscriber subscriber;
    /**
     * One-slot array shared with restartCircleCountTimer, which replaces its element, so each
     * refresh stops the interval the previous refresh started.
     */
    private final Subscription[] actions;

    private CircleCountTimerRestarter(Subscriber subscriber, Subscription[] actions) {
        this.subscriber = subscriber;
        this.actions = actions;
    }

    public static MainActivity.Refreshable create(Subscriber subscriber, Subscription[] actions) {
        return new CircleCountTimerRestarter(subscriber, actions);
    }

    @Override
    public void refresh() {
        MainActivity.restartCircleCountTimer(subscriber, actions);
    }
}
