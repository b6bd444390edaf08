package com.zensalio.drug.ui.main.drug_circle.activity;

import android.view.View;

/**
 * Forwards a click on a share option view to the post share activity's handleShareOption with the
 * clicked view; each instance from create holds one activity.
 */
final class ShareOptionClickListener implements View.OnClickListener {
    private final YDPostShareActivity activity;
    private ShareOptionClickListener(YDPostShareActivity activity) {
        this.activity = activity;
    }
    public static View.OnClickListener create(YDPostShareActivity activity) {
        return new ShareOptionClickListener(activity);
    }

    @Override public void onClick(View view) {
        activity.handleShareOption(view);
    }
}
