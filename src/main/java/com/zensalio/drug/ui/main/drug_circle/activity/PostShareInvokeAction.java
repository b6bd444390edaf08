/*
 * Rx callback with no arguments that runs the static YDPostShareActivity.invokeAction on the
 * activity captured at creation.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

final class PostShareInvokeAction implements rx.functions.Action0 {
    private final YDPostShareActivity activity;

    private PostShareInvokeAction(YDPostShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new instance per call, each bound to the given activity.
     */
    public static rx.functions.Action0 create(YDPostShareActivity activity) {
        return new PostShareInvokeAction(activity);
    }

    @Override
    public void call() {
        YDPostShareActivity.invokeAction(this.activity);
    }
}
