package com.zensalio.drug.ui.main;

import rx.functions.Action1;

/**
 * Passes each Void value, together with the activity, to MainActivity.access$2500.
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
        MainActivity.access$2500(activity, (Void) o);
    }
}
