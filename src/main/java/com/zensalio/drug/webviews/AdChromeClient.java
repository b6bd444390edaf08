/*
 * Watches page load progress and, once a page reports 100 percent, posts a bottom margin of 0 dp
 * to the WebView through WebViewHelper, clearing any negative margin set earlier.
 */
package com.zensalio.drug.webviews;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * h5广告页面的ChromeClient
 */
class AdChromeClient extends WebChromeClient {

    final AdWebViewFragment fragment;

    AdChromeClient(AdWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            WebViewHelper.setBottomMargin(view, 0);
        }
    }
}
