/*
 * Takes the loaded search-history list for the presenter: marks history as loaded, shows it in the
 * view and, if the shared flag is set, queues a background task that rewrites the stored history.
 * On error the view gets a null list.
 */
package com.zensalio.drug.ui.newslist.search;

import com.android.common.manager.ThreadPoolManager;
import com.bean.database.NewsSearchHistory;
import com.rx.transformer.SimpleSubscriber;

import java.util.List;

class HistoryLoadSubscriber extends SimpleSubscriber {
    /**
     * A one-element array, read only at index 0 when the histories arrive, so the caller can still
     * flip it after construction.
     */
    final boolean[] shouldSaveHistory;

    HistoryLoadSubscriber(NewsSearchPresenter presenter, boolean[] shouldSaveHistory) {

        this.presenter = presenter;
        this.shouldSaveHistory = shouldSaveHistory;
    }

    @Override
    public void onNext(Object histories) {
        onHistoriesLoaded((List<NewsSearchHistory>) histories);
    }

    public void onHistoriesLoaded(List<NewsSearchHistory> histories) {
        this.presenter.historyLoaded = true;
        this.presenter.notifyLoading(false);
        this.presenter.view.showHistories(histories);
        this.presenter.notifyLoading(false);
        if (this.shouldSaveHistory[0]) {
            ThreadPoolManager.getInstance().execute(SaveHistoryTask.create(this, histories));
        }

    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.showHistories((List) null);
        super.onError(e);
    }

    final NewsSearchPresenter presenter;
}
