/*
 * Runs a typed search for a given keyword: it hides the keyboard, starts searchWithType with an
 * empty tag, then puts the keyword into the edit text.
 */
package com.zensalio.drug.ui.newslist.search;

class SearchKeywordRunnable implements Runnable {

    final NewsSearchFragment fragment;

    final String keyword;

    SearchKeywordRunnable(NewsSearchFragment fragment, String keyword) {
        this.fragment = fragment;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        fragment.hideKeyboard();
        fragment.presenter.searchWithType(keyword, "");
        fragment.mEditText.setText(keyword);
    }
}
