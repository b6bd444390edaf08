/*
 * Click listener bound to one fragment that forwards each click, with the clicked view, to
 * NewsSearchFragment.onSearchButtonClick; create builds a separate instance for each fragment.
 */
package com.zensalio.drug.ui.newslist.search;

import android.view.View;

final class SearchButtonClickListener implements View.OnClickListener {

    private final NewsSearchFragment fragment;

    private SearchButtonClickListener(NewsSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NewsSearchFragment.onSearchButtonClick(fragment, view);
    }

    public static View.OnClickListener create(NewsSearchFragment fragment) {
        return new SearchButtonClickListener(fragment);
    }
}
