/*
 * Pull-to-refresh handler for the recommend list. A pull is allowed only when the recycler view
 * can be pulled down. With network it resets paging and loads the first page fresh; without it, it
 * reports an error and ends the refresh animation 1.5 seconds later.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.util.AppNetworkUtils;

class RecommendRefreshHandler implements PtrHandler {
    final YDRecommendListActivity activity;

    RecommendRefreshHandler(YDRecommendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View header) {
        // Checks the activity's recycler view rather than the view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, this.activity.mRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        if (AppNetworkUtils.checkNetwork(this.activity)) {
            // Pagination is reset before loading, and loadData(false) then replaces the list
            // instead of appending.
            this.activity.resetPagination();
            this.activity.loadData(false);
            return;
        }
        // The layout is released after 1500 ms by RecommendDelayedRefreshRunnable; loadError runs
        // immediately.
        UiThreadUtils.postDelayed(RecommendDelayedRefreshRunnable.create(this), 1500L);
        this.activity.loadError();
    }
}
