package com.zensalio.drug.ui.main.find_tab;

import android.view.View;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.util.AppNetworkUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh handler for FindFragment. A pull is allowed from the empty view or when the list
 * is at its top. Online, it restarts paging from page 0 as a refresh. Offline, it dismisses the
 * indicator after a delay.
 */
class FindRefreshHandler implements PtrHandler {

	final FindFragment fragment;

	FindRefreshHandler(FindFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
		// The null checks cover a pull before the list and layout manager are set up; the list
		// counts as at the top only if its first item is fully visible.
		boolean isRecyclerViewAtTop = fragment.mRecyclerView != null && fragment.layoutManager != null && fragment.layoutManager.findFirstCompletelyVisibleItemPosition() == 0;

		return fragment.mEmptyView.getVisibility() == View.VISIBLE || isRecyclerViewAtTop;

	}

	@Override
	public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
		// This is cleared before the network check, so even an offline pull lets the next
		// visibility or reconnect load again.
		fragment.dataLoaded = false;
		if (AppNetworkUtils.checkNetwork(this.fragment.activity)) {
			fragment.currentPage = 0;
			fragment.loadPage(true);
		} else UiThreadUtils.postDelayed(FinishRefreshRunnable.create(this), 1500L);
	}
}
