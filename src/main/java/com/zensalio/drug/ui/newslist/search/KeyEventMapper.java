/*
 * Func1 bound to one fragment that maps each key event to the Boolean returned by
 * NewsSearchFragment.handleKeyEvent. Unlike the stateless filters, it holds a fragment, so create
 * builds a new instance per fragment.
 */
package com.zensalio.drug.ui.newslist.search;

import android.view.KeyEvent;

import rx.functions.Func1;

final class KeyEventMapper implements Func1<KeyEvent, Boolean> {

    private final NewsSearchFragment fragment;

    private KeyEventMapper(NewsSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean call(KeyEvent keyEvent) {
        return NewsSearchFragment.handleKeyEvent(fragment, keyEvent);
    }

    public static Func1<KeyEvent, Boolean> create(NewsSearchFragment fragment) {
        return new KeyEventMapper(fragment);
    }
}
