/*
 * Web view client for the credit page that leaves every URL-loading decision to the activity and
 * refuses pages with certificate problems.
 */
package com.zensalio.drug.ui.main.personal;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Webview client for {@link YDCreditActivity}.
 */
class CreditWebViewClient extends WebViewClient {
    final YDCreditActivity activity;

    CreditWebViewClient(YDCreditActivity activity) {
        this.activity = activity;
    }

    @Override public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // If the activity returns true, the web view does not load the URL itself.
        return activity.shouldOverrideUrlByDuiba(webView, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the load on any SSL error instead of proceeding.
        handler.cancel();
    }
}
