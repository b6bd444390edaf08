package com.zensalio.drug.activity;

import android.view.View;

/**
 * A tap outside the sort list closes the sort popup.
 */
final class PopupDismissListener implements View.OnClickListener {

    private final BaseListFragmentActivity activity;

    PopupDismissListener(BaseListFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity._sortOrderPopWindow != null) {
            activity._sortOrderPopWindow.dismiss();
        }
    }
}
