/*
 * Rx callback with no arguments that calls loadComplete on the recommend list activity captured at
 * creation.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

final class RecommendLoadCompleteAction implements rx.functions.Action0 {
    private final YDRecommendListActivity activity;

    private RecommendLoadCompleteAction(YDRecommendListActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new instance for the given activity.
     */
    public static rx.functions.Action0 create(YDRecommendListActivity activity) {
        return new RecommendLoadCompleteAction(activity);
    }

    @Override
    public void call() {
        this.activity.loadComplete();
    }
}
