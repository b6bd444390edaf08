/*
 * WebViewClient for CircleMessageFragment. It records each page start in the fragment's JavaScript
 * bridge, swaps failed loads for a blank page with the empty view shown, and cancels every SSL
 * error. Other URL loads proceed with default handling.
 */
package com.zensalio.drug.ui.circle.message;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CircleWebViewClient extends WebViewClient {
    final CircleMessageFragment fragment;

    CircleWebViewClient(CircleMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Recording the URL at page start means getToken judges the page now loading, not the
        // previous one.
        fragment.setPageUrl(url);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (fragment.mEmptyView != null) {
            fragment.mEmptyView.setVisibility(View.VISIBLE);
        }
        // Loading about:blank hides the failed page; handleBackPressed treats this blank URL as
        // one it can go back from.
        view.loadUrl("about:blank");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("message", url);
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // Cancelling stops the load instead of continuing past the certificate error.
        handler.cancel();
    }
}
