/*
 * On each emission, reloads the fragment's stored url into its WebView and then hides the empty
 * view, undoing what ListWebViewClient does when a load fails.
 */
package com.zensalio.drug.ui.main.school_tab;

import android.view.View;

import com.rx.transformer.SimpleSubscriber;

class ListReloadSubscriber extends SimpleSubscriber<Void> {
    final SchoolListFragment fragment;

    ListReloadSubscriber(SchoolListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Void aVoid) {
        reload(aVoid);
    }

    public void reload(Void aVoid) {
        fragment.webView.loadUrl(fragment.url);
        fragment.mEmptyView.setVisibility(View.GONE);
    }
}
