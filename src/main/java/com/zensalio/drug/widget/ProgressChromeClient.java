/*
 * Chrome client that copies a page's load progress into the owning YDWebView's progress bar, when
 * it has one, before passing the event to the delegating base class.
 */
package com.zensalio.drug.widget;

import android.view.View;
import android.webkit.WebView;

import com.zensalio.drug.util.ProgressBarUtil;

class ProgressChromeClient extends DelegatingWebChromeClient {
    final YDWebView webView;

    ProgressChromeClient(YDWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (webView.progressbar != null) {
            // A GONE bar is shown again only for progress below 100, so a report of 100 never
            // makes it reappear; 40 with the bar GONE makes it VISIBLE.
            if (newProgress != 100 && webView.progressbar.getVisibility() == View.GONE) {
                webView.progressbar.setVisibility(View.VISIBLE);
            }
            ProgressBarUtil.setProgress(webView.progressbar, newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
