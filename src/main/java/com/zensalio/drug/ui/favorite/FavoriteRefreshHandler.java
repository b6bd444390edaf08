/*
 * Pull-to-refresh handler for DrugFavoriteFragment. A refresh may start only while the load-more
 * list container is GONE. When the network is up, a started refresh reloads favorites and then
 * resets paging. With no network, StopRefreshRunnable ends the refresh after 1.5 seconds.
 */
package com.zensalio.drug.ui.favorite;

import android.view.View;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.util.AppNetworkUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class FavoriteRefreshHandler implements PtrHandler {

    final DrugFavoriteFragment fragment;

    FavoriteRefreshHandler(DrugFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return fragment.mLoadMoreListViewContainer.getVisibility() == View.GONE;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (AppNetworkUtils.checkNetwork(fragment.activity)) {
            fragment.loadFavorites();
            fragment.resetPaging();
        } else {
            UiThreadUtils.postDelayed(StopRefreshRunnable.create(this), 1500L);
        }
    }
}
