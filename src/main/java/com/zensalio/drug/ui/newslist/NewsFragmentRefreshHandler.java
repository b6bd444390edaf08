/*
 * Pull-to-refresh handler for NewsFragment, allowed only while its empty view is visible. When
 * online it reloads the channels; offline it posts a RefreshCompleteTask to run after 1500 ms.
 */
package com.zensalio.drug.ui.newslist;

import android.view.View;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.util.AppNetworkUtils;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class NewsFragmentRefreshHandler implements PtrHandler {
    final NewsFragment fragment;

    NewsFragmentRefreshHandler(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        return fragment.mEmptyView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        if (AppNetworkUtils.checkNetwork(fragment.activity)) {
            fragment.loadChannels();
        } else {
            UiThreadUtils.postDelayed(RefreshCompleteTask.create(this), 1500L);
        }
    }

    /**
     * Ends the fragment's pull-to-refresh through the handler's fragment reference; it needs only
     * a handler, so a posted task can call it.
     */
    static void finishRefresh(NewsFragmentRefreshHandler handler) {
        handler.fragment.mLoadMoreListViewPtrFrame.refreshComplete();
    }
}
