/*
 * Handles the single tick from the fragment's scheduleReload by rebuilding the url from the
 * current uid, logging it, then loading it into the fragment's web view.
 */
package com.zensalio.drug.ui.newsdetail.subscribe;

import android.util.Log;

import com.rx.transformer.SimpleSubscriber;

class ReloadPageSubscriber extends SimpleSubscriber<Long> {

  final SubscribeListFragment fragment;

  ReloadPageSubscriber(SubscribeListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(Long aLong) {
    reloadPage(aLong);
  }

  public void reloadPage(@SuppressWarnings("unused") Long t) {
    // refreshUrl must come first, or the load would reuse a url built for an earlier uid.
    fragment.refreshUrl();
    Log.d("SubscribeListActivity", "reloadPage: " + fragment.url);
    fragment.webView.loadUrl(fragment.url);
  }
}
