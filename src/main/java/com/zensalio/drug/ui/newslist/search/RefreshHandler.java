/*
 * Pull-to-refresh callbacks for the search fragment: a refresh is allowed only in bookmark mode,
 * and starting one reruns the last search through the presenter, or, when offline, just closes the
 * header.
 */
package com.zensalio.drug.ui.newslist.search;

import android.view.View;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.util.AppNetworkUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RefreshHandler implements PtrHandler {

    final NewsSearchFragment fragment;

    RefreshHandler(NewsSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Because && binds tighter than ||, this reads as bookmark mode AND (the views are set up
        // and the first item is fully visible, OR the results are empty).
        return fragment.adapter.isBookMarkMode() && (fragment.mBottomRecyclerView != null && fragment.layoutManager != null
                && fragment.layoutManager.findFirstCompletelyVisibleItemPosition() == 0 || fragment.adapter.isResultEmpty());
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (AppNetworkUtils.checkNetwork(fragment.activity)) {
            fragment.presenter.loadHistory();
        } else {
            // Offline, no request is made; the header closes 1.5 seconds later.
            UiThreadUtils.postDelayed(RefreshCompleteRunnable.create(this), 1500L);
        }
    }
}
