/*
 * Adapts a view click to the static YouzanActivity.handleClick, passing the activity captured at
 * creation and the clicked view; create is the sole factory.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.view.View;

final class YouzanClickListener implements View.OnClickListener {
    private final YouzanActivity activity;

    private YouzanClickListener(YouzanActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(YouzanActivity activity) {
        return new YouzanClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        YouzanActivity.handleClick(activity, v);
    }
}
