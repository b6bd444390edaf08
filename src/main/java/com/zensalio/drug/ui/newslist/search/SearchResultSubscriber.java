/*
 * Applies one result-page reply to NewsSearchPresenter by writing its paging fields directly:
 * totals are copied, loadedCount grows by one per non-empty page, and the view's rows are either
 * replaced or appended. Both success and error end by stopping the load-more indicator and
 * clearing the loading flag.
 */
package com.zensalio.drug.ui.newslist.search;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.NewsListModel;

class SearchResultSubscriber extends SimpleSubscriber<NewsListModel> {

    final NewsSearchPresenter presenter;

    final boolean loadMore;

    SearchResultSubscriber(NewsSearchPresenter presenter, boolean loadMore) {
        this.presenter = presenter;
        this.loadMore = loadMore;
    }

    @Override
    public void onNext(final NewsListModel model) {
        handleResult(model);
    }

    public void handleResult(final NewsListModel model) {
        // Cancels any suggestion request still running, so a late suggestion reply cannot reach
        // the view after results arrive.
        presenter.unsubscribe(presenter.searchSubscription);
        if (model != null) {
            presenter.totalCount = model.total;
            if (model.pager != null) {
                presenter.pageTotal = model.pager.total;
            }
        }
        // For example, with pageTotal 3, a second full page makes loadedCount 2; since 3 > 2 and
        // the page holds 20 rows, more is reported, while a page of 15 rows reports none.
        if (model != null && model.success && model.informationNav != null && model.informationNav.size() > 0) {
            presenter.loadedCount++;
            if (loadMore) {
                presenter.view.appendResults(model.informationNav, model.reparam, model.qfie);
            } else {
                presenter.view.showResults(model.informationNav, model.reparam, model.qfie);
            }
            // More pages exist only if this page was full and the last page is not reached yet
            presenter.notifyLoading(presenter.pageTotal > presenter.loadedCount && model.informationNav.size() == 20);
        } else {
            presenter.notifyLoading(false);
            // An empty later page keeps the rows already shown.
            if (!loadMore) {
                presenter.view.showEmptyResults();
            }
        }
        presenter.view.stopLoadMore();
        presenter.loading = false;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.loading = false;
        presenter.notifyLoading(false);
        // An error on the first page shows the empty state; on later pages, the rows already shown
        // stay.
        if (presenter.loadedCount == 0) {
            presenter.view.showEmptyResults();
        }
        presenter.view.stopLoadMore();
    }
}
