/*
 * Action bound to one fragment that forwards each text value, with that fragment, to
 * NewsSearchFragment.onTextChanged; create builds a separate instance for each fragment.
 */
package com.zensalio.drug.ui.newslist.search;

import rx.functions.Action1;

final class TextChangeAction implements Action1<CharSequence> {

    private final NewsSearchFragment fragment;

    private TextChangeAction(NewsSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(CharSequence charSequence) {
        NewsSearchFragment.onTextChanged(fragment, charSequence);
    }

    public static Action1<CharSequence> create(NewsSearchFragment fragment) {
        return new TextChangeAction(fragment);
    }
}
