/*
 * Receives the Integer result of the history delete started in NewsSearchPresenter.clearHistory
 * and only writes it to the debug log. The UI list is cleared separately by the presenter.
 */
package com.zensalio.drug.ui.newslist.search;

import android.util.Log;

import com.rx.transformer.SimpleSubscriber;

class ClearHistorySubscriber extends SimpleSubscriber<Integer> {

    final NewsSearchPresenter presenter;

    ClearHistorySubscriber(NewsSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Integer integer) {
        onHistoryCleared(integer);
    }

    public void onHistoryCleared(Integer integer) {
        Log.d("NewsSearchPresenter", "clearSearchHistory: " + integer);
    }
}
