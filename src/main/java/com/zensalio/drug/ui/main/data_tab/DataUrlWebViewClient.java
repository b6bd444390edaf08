/*
 * Page-event handler for DataUrlActivity's WebView. Every link the page tries to follow is
 * intercepted: links off the drugdata.example domain go to another app, document links and
 * download pages are downloaded, and other links open in WebUrlActivity. Hardware layering is
 * switched off when a page starts and restored when it finishes. Load errors swap in a blank page
 * and the empty view.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.common.util.WebViewUtils;
import com.zensalio.drug.webviews.WebUrlActivity;

class DataUrlWebViewClient extends WebViewClient {
    final DataUrlActivity activity;

    DataUrlWebViewClient(DataUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebViewUtils.updateLayerType(activity.webView);
        Log.d("DataUrlActivity", "onPageFinished: --  "+url);
        activity.checkDownloadPage(url);
        activity.setTitle(view.getTitle());
        activity.refreshStatus();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.d("DataUrlActivity", "onReceivedError: ");
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (activity.mEmptyView != null) {
            activity.mEmptyView.setVisibility(View.VISIBLE);
        }
        // Loading about:blank clears the WebView's own error page, leaving the empty view as the
        // only failure display.
        view.loadUrl("about:blank");
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log.d("DataUrlActivity", "onReceivedSslError: ");
        // Cancelling stops the load on any certificate error, with no prompt.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("DataUrlActivity", "shouldOverrideUrlLoading: ");
        // Updates the activity's download-page state for this URL before isDownloadPage is read
        // below.
        activity.checkDownloadPage(url);
        final String host = Uri.parse(url).getHost();
        // Example: host "m.drugdata.example" passes the suffix test, while a URL with no host,
        // such as a tel: link, goes to the external branch.
        if (host == null || !(host.equalsIgnoreCase("drugdata.example")
                || host.toLowerCase().endsWith(".drugdata.example"))) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.activity.startActivity(intent);
            }
        } else {
            if (activity.isDownloadPage()
                    || url.contains(".pdf")
                    || url.contains(".doc")
                    || url.contains(".docx")
                    || url.contains(".excel")
                    ) {
                activity.dowloadUrl(url);
            } else {
                if (YouzanActivity.ensureYouZan(activity.activity, url)) {
                    WebUrlActivity.start(activity.activity, url);
                }
            }
        }

        // Always true, so the WebView never loads an intercepted URL itself.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.d("DataUrlActivity", "onPageStarted: ");
        WebViewUtils.disableLayer(activity.webView);
    }
}
