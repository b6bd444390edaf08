/*
 * Pull-to-refresh handler for the search results list that only allows a refresh in search result
 * mode. With a network connection, a refresh re-runs the current search through the presenter.
 * Without one, it just ends the refresh animation after a delay.
 */
package com.zensalio.drug.ui.main.drug_circle.search;

import android.view.View;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.util.AppNetworkUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler {
  final CircleSearchFragment fragment;

  PullRefreshHandler(CircleSearchFragment fragmentIn) {
    fragment = fragmentIn;
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
    // && binds tighter than ||. Refresh needs search result mode, and then either the first fully visible
    // item at position 0 or an empty result.
    return fragment.adapter.isSearchResultMode()
        && (fragment.mBottomRecyclerView != null
        && fragment.layoutManager != null
        && fragment.layoutManager.findFirstCompletelyVisibleItemPosition() == 0
        || fragment.adapter.isSearchResultsEmpty());
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
    // With a network, loadSuggestions runs page 0 again for the stored keyword. Without one,
    // refreshComplete is posted after 1500 ms so the refresh header does not stay open.
    if (AppNetworkUtils.checkNetwork(this.fragment.activity)) {
      fragment.presenter.loadSuggestions();
    } else {
      // 无网络时延迟结束刷新
      UiThreadUtils.postDelayed(()-> fragment.mLoadMoreListViewPtrFrame.refreshComplete(), 1500L);
    }
  }
}
