/*
 * Adds one step to the statistics page client: after the inherited page-finished work runs, the
 * loaded page's title is passed to the owning fragment's callback, which is skipped when that
 * callback is null.
 */
package com.zensalio.drug.webviews;

import android.content.Context;
import android.webkit.WebView;

/**
 * h5广告页面的WebClient
 */
class AdWebClient extends StatisticsWebClient {
    final AdWebViewFragment fragment;

    AdWebClient(AdWebViewFragment fragment, Context context, boolean showShare, String pageKey) {
        super(context, showShare, pageKey);
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String title = view.getTitle();
        if (fragment.callback != null)
            fragment.callback.setTitle(title);
    }
}
