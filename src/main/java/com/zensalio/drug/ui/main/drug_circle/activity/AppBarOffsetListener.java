/*
 * Adapts an AppBarLayout offset callback into a call on the detail activity. The layout and its
 * vertical offset go straight to updateAppBarOffset, with no filtering or state of its own.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.support.design.widget.AppBarLayout;

final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final YDCircleDetailActivity activity;
    private AppBarOffsetListener(YDCircleDetailActivity activity) {
        this.activity = activity;
    }
    /**
     * Each call builds a new listener that holds the given activity strongly.
     */
    public static AppBarLayout.OnOffsetChangedListener create(YDCircleDetailActivity activity) {
        return new AppBarOffsetListener(activity);
    }

    @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        activity.updateAppBarOffset(appBarLayout, verticalOffset);
    }
}
