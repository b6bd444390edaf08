/*
 * WebView client for the report screen that turns load errors into the activity's empty view and
 * refuses any page with an SSL error. It pairs with CircleReportLoadSubscriber, which hides the
 * empty view when a load is retried.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CircleReportWebViewClient extends WebViewClient {
    final CircleToReportActivity activity;

    CircleReportWebViewClient(CircleToReportActivity circleToReportActivity) {
        this.activity = circleToReportActivity;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // Null check on the empty view; without one, the page is still blanked below.
        if (this.activity.mEmptyView != null) {
            this.activity.mEmptyView.setVisibility(View.VISIBLE);
        }
        // Loading about:blank replaces the WebView's own error page, so only the empty view is
        // seen.
        webView.loadUrl("about:blank");
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Cancelling makes the load stop instead of proceeding past the certificate problem.
        sslErrorHandler.cancel();
    }
}
