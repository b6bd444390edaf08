/*
 * Relays each expand-state change reported by the header view's OnExpandListener to the detail
 * activity's handleExpandChanged, passing the boolean unchanged and keeping no state of its own.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import com.zensalio.drug.ui.main.drug_circle.widget.AdapterItemHeaderView;

final class HeaderCheckedListener implements AdapterItemHeaderView.OnExpandListener {
    private final YDCircleDetailActivity activity;
    private HeaderCheckedListener(YDCircleDetailActivity activity) {
        this.activity = activity;
    }
    public static AdapterItemHeaderView.OnExpandListener create(YDCircleDetailActivity activity) {
        return new HeaderCheckedListener(activity);
    }

    @Override public void onExpandChanged(boolean expand) {
        activity.handleExpandChanged(expand);
    }
}
