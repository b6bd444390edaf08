/*
 * Singleton predicate that passes only a non-null, non-empty history list. In clearSearch, an
 * empty table therefore skips HasMoreAction, and the later toList emits an empty list.
 */
package com.zensalio.drug.ui.newslist.search;

import com.bean.database.NewsSearchHistory;

import java.util.ArrayList;

import rx.functions.Func1;

final class NonEmptyListFilter implements Func1<ArrayList<NewsSearchHistory>, Boolean> {

    private NonEmptyListFilter() {
    }

    @Override
    public Boolean call(ArrayList<NewsSearchHistory> newsSearchHistories) {
        return newsSearchHistories != null && newsSearchHistories.size() > 0;
    }

    public static Func1<ArrayList<NewsSearchHistory>, Boolean> getInstance() {
        return INSTANCE;
    }

    private static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();
}
