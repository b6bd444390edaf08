/*
 * Pull-to-refresh callbacks for the news list fragment. The check decides whether a pull may
 * start, and a started refresh either resets paging and loads again, or, with no network, reports
 * a failure and closes the header later.
 */
package com.zensalio.drug.ui.newslist;

import android.view.View;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.util.AppNetworkUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class NewsListRefreshHandler implements PtrHandler {
  final NewsListFragment fragment;

  NewsListRefreshHandler(NewsListFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Tests the fragment's own RecyclerView rather than the content view passed in, so a pull starts
   * only when that list can be pulled down at its top.
   */
  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, fragment.mRecyclerView, header);
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
    fragment.showTips = true;
    if (AppNetworkUtils.checkNetwork(fragment.activity)) {
      fragment.resetPaging();
      fragment.loadData();
    } else {
      // Without a network, close the refresh header after a short delay
      UiThreadUtils.postDelayed(RefreshRunnable.create(this), 1500L);
      fragment.onLoadFailed();
    }
  }
}
