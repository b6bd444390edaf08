package com.zensalio.drug.ui.main;

/**
 * Calls MainActivity.access$1600 with null as the second argument.
 */
class MainLifecycleAction extends rx.android.b_2 {
    final MainActivity activity;

    MainLifecycleAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void a() {
        MainActivity.access$1600(activity, null);
    }
}
