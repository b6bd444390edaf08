/*
 * Applies one page response to a BasePagination. The refresh field receives loadData's append
 * flag, so true means the items are appended. It copies the resolver's counts into the presenter,
 * updates the adapter, hasMore and empty, and calls the presenter's hooks. Both the success path
 * and the error path end the pull-to-refresh animation.
 */
package com.base;

import com.rx.transformer.SimpleSubscriber;

import java.util.ArrayList;

class PageLoadSubscriber extends SimpleSubscriber {
    final BasePagination presenter;
    final boolean refresh;

    PageLoadSubscriber(BasePagination presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onNext(Object resultData) {
        // The counts are stored before the empty check, so an empty response still leaves
        // resultCount 0. isLoading and hasLoadedAllItems read that 0.
        presenter.resultCount = presenter.dataResolver.getItemCount(resultData);
        presenter.pageCount = presenter.dataResolver.getPageCount(resultData);
        // An empty response clears the list and calls onEmpty only for a non-append load. An empty
        // append keeps the rows already shown. Either way no further pages are offered.
        if (!presenter.dataResolver.hasData(resultData)
                || presenter.resultCount == 0) {
            if (!refresh) {
                presenter.adapter.setItems(new ArrayList());
            }
            presenter.setHasMore(false);
            if (!refresh) {
                presenter.onEmpty();
            }
            presenter.empty = true;
        } else {
            // Example: the first load requests page 0, and currentPage becomes 1. With pageCount 3
            // more pages are offered, provided the resolver also says so. After page 2,
            // currentPage is 3, and 3 > 3 is false, so loading stops.
            presenter.currentPage++;
            if (refresh) {
                presenter.adapter.addItems(presenter.dataResolver.getItems(resultData));
            } else {
                presenter.adapter.setItems(presenter.dataResolver.getItems(resultData));
            }
            presenter.refreshing = true;
            presenter.setHasMore(
                    presenter.pageCount > presenter.currentPage
                            && presenter.dataResolver.hasMore(resultData));
            presenter.empty = false;
            presenter.onLoaded(resultData);
        }
        // These two steps run for empty and non-empty responses alike, so neither the spinner nor
        // the loading flag stays on.
        presenter.refreshLayout.refreshComplete();
        presenter.loading = false;
    }

    @Override
    public void onError(Throwable e) {
        // On failure, loading is cleared and further pages are stopped until a new non-append load
        // succeeds.
        super.onError(e);
        presenter.loading = false;
        presenter.onLoadError(e);
        presenter.setHasMore(false);
        presenter.refreshLayout.refreshComplete();
    }
}
