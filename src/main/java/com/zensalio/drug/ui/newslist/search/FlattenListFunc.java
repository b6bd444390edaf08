/*
 * Singleton flatMap function that turns one list of saved search-history rows into an Observable
 * emitting each row. NewsSearchPresenter.clearSearch uses it so it can take the first ten rows
 * before regrouping them with toList.
 */
package com.zensalio.drug.ui.newslist.search;

import com.bean.database.NewsSearchHistory;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

final class FlattenListFunc implements Func1<ArrayList<NewsSearchHistory>, Observable<NewsSearchHistory>> {

    private FlattenListFunc() {
    }

    @Override
    public Observable<NewsSearchHistory> call(ArrayList<NewsSearchHistory> newsSearchHistories) {
        return Observable.from(newsSearchHistories);
    }

    public static Func1<ArrayList<NewsSearchHistory>, Observable<NewsSearchHistory>> getInstance() {
        return INSTANCE;
    }

    private static final FlattenListFunc INSTANCE = new FlattenListFunc();
}
