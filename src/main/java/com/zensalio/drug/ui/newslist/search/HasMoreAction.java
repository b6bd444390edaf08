/*
 * Stream side effect that sets flags[0] when a history list has more than 20 rows, so 21 rows
 * gives true and 20 gives false. The one-element array lets clearSearch share the result with
 * HistoryLoadSubscriber.
 */
package com.zensalio.drug.ui.newslist.search;

import com.bean.database.NewsSearchHistory;

import java.util.ArrayList;

import rx.functions.Action1;

final class HasMoreAction implements Action1<ArrayList<NewsSearchHistory>> {

    private final boolean[] flags;

    private HasMoreAction(boolean[] flags) {
        this.flags = flags;
    }

    @Override
    public void call(ArrayList<NewsSearchHistory> newsSearchHistories) {
        flags[0] = newsSearchHistories.size() > 20;
    }

    public static Action1<ArrayList<NewsSearchHistory>> create(boolean[] flags) {
        return new HasMoreAction(flags);
    }
}
