/*
 * A shared, stateless Func1 that casts each item to String and returns what
 * OverScrollMainSearchFragment.querySearch gives for it.
 */
package com.zensalio.drug.ui.main.data_tab;

import rx.functions.Func1;

final class SearchQueryFunc implements Func1 {
    private static final SearchQueryFunc instance = new SearchQueryFunc();

    private SearchQueryFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object query) {
        return OverScrollMainSearchFragment.querySearch((String) query);
    }
}
