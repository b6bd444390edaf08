/*
 * Handles each key event it receives by hiding the fragment's keyboard and then starting a typed
 * search with the trimmed edit-text contents and an empty tag, which restarts paging from the
 * first page.
 */
package com.zensalio.drug.ui.newslist.search;

import android.view.KeyEvent;

import com.rx.transformer.SimpleSubscriber;

class EnterKeySubscriber extends SimpleSubscriber<KeyEvent> {

    final NewsSearchFragment fragment;

    EnterKeySubscriber(NewsSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(KeyEvent keyEvent) {
        onEnterKey(keyEvent);
    }

    public void onEnterKey(KeyEvent keyEvent) {
        fragment.hideKeyboard();
        fragment.presenter.searchWithType(fragment.mEditText.getText().toString().trim(), "");
    }
}
