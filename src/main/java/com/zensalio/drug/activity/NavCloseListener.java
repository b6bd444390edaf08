package com.zensalio.drug.activity;

import android.view.View;

/**
 * "Close" in the title bar of a keyword list closes the list.
 */
final class NavCloseListener implements View.OnClickListener {

    private final BaseListFragmentActivity activity;

    NavCloseListener(BaseListFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
