/*
 * Forwards each emitted Void event, with the captured fragment, to the fragment's static
 * onCancelClick handler. Instances are built only through create.
 */
package com.zensalio.drug.ui.newslist.search;

import rx.functions.Action1;

final class ClearHistoryAction implements Action1<Void> {

    private final NewsSearchFragment fragment;

    private ClearHistoryAction(NewsSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Void aVoid) {
        NewsSearchFragment.onCancelClick(fragment, aVoid);
    }

    public static Action1<Void> create(NewsSearchFragment fragment) {
        return new ClearHistoryAction(fragment);
    }
}
