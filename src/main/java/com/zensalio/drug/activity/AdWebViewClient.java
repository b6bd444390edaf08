package com.zensalio.drug.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links in a web ad open inside the ad's own web view.
 */
final class AdWebViewClient extends WebViewClient {

    private final AdvertisementActivity activity;

    AdWebViewClient(AdvertisementActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.clickedAd = true;
        view.loadUrl(url);
        return true;
    }
}
