/*
 * Pull-to-refresh callbacks for a BasePagination. A pull is allowed only if the presenter's
 * RefreshGuard permits it and the RecyclerView can be pulled down. When the pull starts with
 * network available, the list is reloaded from page 0. Without network, PullToRefreshRetryTask
 * ends the refresh animation after 1.5 seconds.
 */
package com.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.util.AppNetworkUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullToRefreshHandler implements PtrHandler {

    final BasePagination presenter;
    final AppCompatActivity activity;

    PullToRefreshHandler(BasePagination presenter, AppCompatActivity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // With no guard set, refreshing is always allowed.
        boolean canRefresh = presenter.refreshGuard != null
                ? presenter.refreshGuard.canRefresh()
                : true;
        // The check is made against the presenter's RecyclerView rather than the content view
        // passed in, so pulling works only when that list is scrolled to its top.
        return canRefresh && PtrDefaultHandler.checkContentCanBePulledDown(frame, presenter.recyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (AppNetworkUtils.checkNetwork(activity)) {
            // Clearing refreshing before a non-append load means the first page replaces the list.
            presenter.refreshing = false;
            presenter.loadData(false);
        } else {
            // Without network nothing is loaded. The delayed task only closes the refresh header.
            UiThreadUtils.postDelayed(PullToRefreshRetryTask.create(this), 1500L);
        }
    }
}
