/*
 * Logs, at debug level under the NewsSearchPresenter tag, the Long value emitted when history is
 * saved.
 */
package com.zensalio.drug.ui.newslist.search;

import android.util.Log;

import com.rx.transformer.SimpleSubscriber;

class SaveHistorySubscriber extends SimpleSubscriber {
    SaveHistorySubscriber(NewsSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        logSaveResult((Long) result);
    }

    public void logSaveResult(Long result) {
        Log.d("NewsSearchPresenter", "saveSearchHistory: " + result);
    }

    final NewsSearchPresenter presenter;
}
