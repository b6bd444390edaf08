/*
 * Handles taps on the empty view by loading the fragment's current url as it stands, without
 * rebuilding it, and hiding the empty view that a load error showed.
 */
package com.zensalio.drug.ui.newsdetail.subscribe;

import android.view.View;

import com.rx.transformer.SimpleSubscriber;

class ReloadSubscriber extends SimpleSubscriber<Void> {

  final SubscribeListFragment fragment;

  ReloadSubscriber(SubscribeListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(Void aVoid) {
    reloadContent(aVoid);
  }

  public void reloadContent(@SuppressWarnings("unused") Void v) {
    fragment.webView.loadUrl(fragment.url);
    fragment.mEmptyView.setVisibility(View.GONE);
  }
}
