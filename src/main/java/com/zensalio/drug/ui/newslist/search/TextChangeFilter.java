/*
 * Stateless singleton predicate for text streams that passes only values accepted by
 * NewsSearchFragment.isTextChanged, where the whole decision is made.
 */
package com.zensalio.drug.ui.newslist.search;

import rx.functions.Func1;

final class TextChangeFilter implements Func1<CharSequence, Boolean> {

    private TextChangeFilter() {
    }

    @Override
    public Boolean call(CharSequence s) {
        return NewsSearchFragment.isTextChanged(s);
    }

    public static Func1<CharSequence, Boolean> getInstance() {
        return INSTANCE;
    }

    private static final TextChangeFilter INSTANCE = new TextChangeFilter();
}
