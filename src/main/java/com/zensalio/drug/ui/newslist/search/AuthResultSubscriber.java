/*
 * Reacts to a Boolean authorization result for the search fragment. When it is true, it switches
 * to the suggestion list and requests suggestions for the trimmed edit-text contents; when it is
 * false, it only hides the keyboard.
 */
package com.zensalio.drug.ui.newslist.search;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.util.KeyboardHelper;

class AuthResultSubscriber extends SimpleSubscriber<Boolean> {

    final NewsSearchFragment fragment;

    AuthResultSubscriber(NewsSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Boolean authorized) {
        handleAuthResult(authorized);
    }

    public void handleAuthResult(Boolean authorized) {
        if (authorized) {
            fragment.showSmartSearchList();
            fragment.presenter.search(fragment.mEditText.getText().toString().trim());
        } else {
            KeyboardHelper.hideKeyboard(fragment.getActivity());
        }
    }
}
