/*
 * Decides when a pull-to-refresh gesture on the favorites screen may start, and what a refresh
 * does. With network, it resets the fragment's paging and reloads favorites; without network, it
 * only closes the refresh header after a delay.
 */
package com.zensalio.drug.ui.favorite;

import android.view.View;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.util.AppNetworkUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

class FavoritePtrHandler implements in.srain.cube.views.ptr.PtrHandler {
    final NewsFavoriteFragment fragment;

    FavoritePtrHandler(NewsFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // While the load-more container is shown, a pull starts only if the list is scrolled to
        // its top; otherwise every pull is allowed.
        if (fragment.mLoadMoreListViewContainer.getVisibility() == View.VISIBLE) {
            return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, fragment.listView, header);
        }
        return true;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        if (AppNetworkUtils.checkNetwork(fragment.activity)) {
            fragment.resetPaging();
            fragment.loadFavorites();
            return;
        }
        // With no network nothing is loaded, so the header is closed after 1500 ms instead of
        // spinning; the null check covers the layout field being cleared by then.
        UiThreadUtils.postDelayed(() -> {
            if (fragment.mPtrCustomLayout != null) {
                fragment.mPtrCustomLayout.refreshComplete();
            }
        }, 1500L);
    }
}
