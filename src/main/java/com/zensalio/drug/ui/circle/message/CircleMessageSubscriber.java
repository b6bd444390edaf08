/*
 * Reloads the fragment's index URL in its WebView and hides the empty view each time an event
 * arrives, so the page content shows again.
 */
package com.zensalio.drug.ui.circle.message;

import android.view.View;

import com.rx.transformer.SimpleSubscriber;

class CircleMessageSubscriber extends SimpleSubscriber<Void> {

    final CircleMessageFragment fragment;

    CircleMessageSubscriber(CircleMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Void data) {
        fragment.webView.loadUrl(fragment.getIndexUrl());
        fragment.mEmptyView.setVisibility(View.GONE);
    }
}
