/*
 * Keeps no state beyond the activity reference. Each title callback is passed straight through to
 * YDCreditActivity.onReceivedTitle with the same web view and string.
 */
package com.zensalio.drug.ui.main.personal;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client that forwards page titles to {@link YDCreditActivity}.
 */
class CreditChromeClient extends WebChromeClient {
    final YDCreditActivity activity;

    CreditChromeClient(YDCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String string) {
        activity.onReceivedTitle(view, string);
    }
}
