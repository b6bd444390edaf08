/*
 * Stateless singleton predicate for key-event streams that delegates to
 * NewsSearchFragment.isEnterKey, so only events that method accepts pass downstream.
 */
package com.zensalio.drug.ui.newslist.search;

import android.view.KeyEvent;

import rx.functions.Func1;

final class KeyEventFilter implements Func1<KeyEvent, Boolean> {

    private KeyEventFilter() {
    }

    @Override
    public Boolean call(KeyEvent keyEvent) {
        return NewsSearchFragment.isEnterKey(keyEvent);
    }

    public static Func1<KeyEvent, Boolean> getInstance() {
        return INSTANCE;
    }

    private static final KeyEventFilter INSTANCE = new KeyEventFilter();
}
