/*
 * Applies one discover-list response to FindFragment by writing its counters, flags, adapter and
 * paging state directly. It always ends the pull indicator and clears loadingMore. An error
 * instead turns paging off.
 */
package com.zensalio.drug.ui.main.find_tab;

import android.view.View;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.FindListBean;

class FindListSubscriber extends SimpleSubscriber<FindListBean> {
	final FindFragment fragment;
	final boolean refresh;

	FindListSubscriber(FindFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onNext(FindListBean findListBean) {
		handleResult(findListBean);
	}

	public void handleResult(FindListBean findListBean) {
		// The list is shown for any response, including one that reports failure.
		this.fragment.setEmptyAndListVisibility(View.GONE, View.VISIBLE);
		if (findListBean.success) {

			// A total of 0 only turns paging off; dataLoaded stays false, so the next visibility
			// or reconnect tries again.
			if (findListBean.total != 0) {
				this.fragment.itemCount = findListBean.total;
				// Example: at currentPage 0 a refresh reporting 3 pager pages leaves currentPage 1
				// and totalPages 3, and since 3 > 1 paging is enabled.
				fragment.currentPage = fragment.currentPage + 1;
				fragment.totalPages = findListBean.pager.total;
				if (refresh) {
					// Paging is turned off while setItems replaces the rows, then set from
					// totalPages.
					this.fragment.loadMoreHelper.setHasMoreDataToLoad(false);
					this.fragment.adapter.setItems(findListBean.informationNav);
					this.fragment.loadMoreHelper.setHasMoreDataToLoad(fragment.totalPages > 1);
				} else {
					this.fragment.adapter.addItems(findListBean.informationNav);
				}
				this.fragment.dataLoaded = true;
			} else {
				this.fragment.loadMoreHelper.setHasMoreDataToLoad(false);
			}
		}
		// Runs on every response, so isLoading can report idle again.
		this.fragment.mLoadMore.refreshComplete();
		this.fragment.loadingMore = false;
	}

	@Override
	public void onError(Throwable throwable) {
		// After an error, paging stays off until a refresh response enables it again.
		super.onError(throwable);
		this.fragment.mLoadMore.refreshComplete();
		this.fragment.loadMoreHelper.setHasMoreDataToLoad(false);
		this.fragment.loadingMore = false;
	}
}
