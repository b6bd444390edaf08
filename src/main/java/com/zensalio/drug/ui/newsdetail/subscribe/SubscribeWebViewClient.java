/*
 * Handles load failures for the fragment's web view: a load error shows the empty view and blanks
 * the page, and an SSL certificate error cancels the load.
 */
package com.zensalio.drug.ui.newsdetail.subscribe;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SubscribeWebViewClient extends WebViewClient {

  final SubscribeListFragment fragment;

  SubscribeWebViewClient(SubscribeListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);
    // mEmptyView is null once the fragment's views are unbound, so this guards against errors that
    // arrive late; tapping the shown view reloads the url.
    if (fragment.mEmptyView != null) {
      fragment.mEmptyView.setVisibility(View.VISIBLE);
    }
    fragment.unsubscribeSubscriptions();
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    // 证书校验失败时不加载页面
    handler.cancel();
  }
}
