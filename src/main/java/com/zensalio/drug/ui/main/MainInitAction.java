package com.zensalio.drug.ui.main;

import rx.Subscriber;
import rx.cr_2;

/**
 * Keeps the subscriber and actions so that refresh can pass them to MainActivity.access$2200
 * later.
 */
final class MainInitAction implements MainActivity.Refreshable {

    private final Subscriber subscriber;
    private final cr_2[] actions;

    private MainInitAction(Subscriber subscriber, cr_2[] actions) {
        this.subscriber = subscriber;
        this.actions = actions;
    }

    public static MainActivity.Refreshable create(Subscriber subscriber, cr_2[] actions) {
        return new MainInitAction(subscriber, actions);
    }

    @Override
    public void refresh() {
        MainActivity.access$2200(subscriber, actions);
    }
}
