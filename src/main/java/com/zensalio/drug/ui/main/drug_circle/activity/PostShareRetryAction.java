/*
 * Rx callback with no arguments that runs YDPostShareActivity.reloadAction for the captured
 * activity, the same call PostShareReloadAction makes.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

final class PostShareRetryAction implements rx.functions.Action0 {
    private final YDPostShareActivity activity;

    private PostShareRetryAction(YDPostShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new instance.
     */
    public static rx.functions.Action0 create(YDPostShareActivity activity) {
        return new PostShareRetryAction(activity);
    }

    @Override
    public void call() {
        YDPostShareActivity.reloadAction(this.activity);
    }
}
