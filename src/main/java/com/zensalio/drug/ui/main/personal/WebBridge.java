/*
 * Object exposed to page JavaScript in the credit activity's WebView. Each annotated method posts
 * a Runnable to the WebView, because JavaScript interface calls arrive on a WebView background
 * thread, not the UI thread. The posted work then runs on the view's thread.
 */
package com.zensalio.drug.ui.main.personal;

import android.webkit.JavascriptInterface;

class WebBridge {

    final YDCreditActivity activity;

    WebBridge(YDCreditActivity activity) {
        this.activity = activity;
    }

    /**
     * Re-runs the activity's page-finished handling for the current URL.
     */
    @JavascriptInterface
    public void login() {
        activity.mWebView.post(WebRefreshRunnable.create(this));
    }

    @JavascriptInterface
    public void copyCode(String code) {
        activity.mWebView.post(CopyCodeRunnable.create(code));
    }

    /**
     * The url is handed on unchanged to the posted BackClickRunnable, together with this bridge.
     */
    @JavascriptInterface
    public void localRefresh(final String url) {
        activity.mWebView.post(BackClickRunnable.create(this, url));
    }

}
