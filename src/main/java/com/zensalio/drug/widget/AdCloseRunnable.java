/*
 * Holds a YDWebView and, when run, passes it to the static YDWebView.closeAd, so that call can be
 * queued or posted as a Runnable.
 */
package com.zensalio.drug.widget;

final class AdCloseRunnable implements Runnable {

        private final YDWebView webView;

        private AdCloseRunnable(YDWebView webView) {
            this.webView = webView;
        }

        public static Runnable create(YDWebView webView) {
            return new AdCloseRunnable(webView);
        }

        @Override
        public void run() {
            YDWebView.closeAd(webView);
    }
}
