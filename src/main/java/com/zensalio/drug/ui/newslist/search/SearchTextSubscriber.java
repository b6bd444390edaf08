/*
 * Handles each edit-text change. Text equal to fragment.keyword clears that marker once and makes
 * no request; any other text starts a suggestion search with the trimmed text.
 */
package com.zensalio.drug.ui.newslist.search;

import android.text.TextUtils;

import com.rx.transformer.SimpleSubscriber;

class SearchTextSubscriber extends SimpleSubscriber<CharSequence> {

    final NewsSearchFragment fragment;

    SearchTextSubscriber(NewsSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(CharSequence charSequence) {
        handleSearchText(charSequence);
    }

    public void handleSearchText(CharSequence charSequence) {
        if (TextUtils.equals(charSequence, fragment.keyword)) {
            fragment.keyword = "";
        } else {
            fragment.presenter.search(charSequence.toString().trim());
        }
    }
}
