/*
 * Pull-to-refresh handler for CircleFragment. A pull is allowed only when the fragment's refresh
 * guard permits it and its RecyclerView can be pulled down. Starting a refresh either resets
 * paging and reloads, or, with no network, ends loading at once and closes the header 1.5 seconds
 * later through RefreshRunnable.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.view.View;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.util.AppNetworkUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class CircleRefreshHandler implements PtrHandler {
    final CircleFragment fragment;

    CircleRefreshHandler(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // A null refreshController never blocks a refresh. The pull check looks at the fragment's
        // RecyclerView, not the content argument.
        return (fragment.refreshController == null || fragment.refreshController.canRefresh())
                && PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, fragment.mRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (AppNetworkUtils.checkNetwork(fragment.activity)) {
            // resetPaging runs before loadData, so the load starts from the reset paging state and
            // not from the last loaded page.
            fragment.resetPaging();
            fragment.loadData();
        } else {
            UiThreadUtils.postDelayed(RefreshRunnable.create(this), 1500);
            fragment.finishLoading();
        }
    }
}
