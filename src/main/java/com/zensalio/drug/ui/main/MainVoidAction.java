package com.zensalio.drug.ui.main;

import rx.functions.Action1;

/**
 * Loads the circle message count on each Void value.
 */
final class MainVoidAction implements Action1 {
    private final MainActivity activity;

    private MainVoidAction(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainVoidAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.loadCircleMessageCount();
    }
}
