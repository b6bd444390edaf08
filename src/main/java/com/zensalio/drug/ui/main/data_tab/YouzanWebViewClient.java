/*
 * Page-event handler for YouzanActivity's WebView: it shows each finished page's title in black in
 * the navbar, replaces failed pages with a blank page and the empty view, and cancels loads that
 * hit certificate errors.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class YouzanWebViewClient extends WebViewClient {
    final YouzanActivity activity;

    YouzanWebViewClient(YouzanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // 0xFF000000 is opaque black in ARGB.
        activity.mAppNavbar.setCenterTextColor(0xFF000000);
        activity.mAppNavbar.setCenterText(view.getTitle());
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Redirect-loop errors are left alone: they get no empty view and no blank page.
        if (errorCode != WebViewClient.ERROR_REDIRECT_LOOP) {
            if (activity.mEmptyView != null) {
                activity.mEmptyView.setVisibility(View.VISIBLE);
            }
            view.loadUrl("about:blank");
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("YouzanActivity", "shouldOverrideUrlLoading: " + url);
        // The default WebViewClient returns false, so the WebView loads every URL itself; this
        // override only logs.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
