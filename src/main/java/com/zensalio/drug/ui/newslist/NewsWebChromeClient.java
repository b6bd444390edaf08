/*
 * Watches WebView progress and titles for NewsDetailActivity. A finished load hides the progress
 * dialog, ends pull-to-refresh and sets the bottom margin, and the first title of a banner-opened
 * page is logged once.
 */
package com.zensalio.drug.ui.newslist;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.webviews.WebViewHelper;

class NewsWebChromeClient extends WebChromeClient {
    final NewsDetailActivity activity;

    NewsWebChromeClient(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Nothing happens until 100, so the dialog and the refresh header stay up through partial
        // progress.
        if (newProgress == 100) {
            WebViewHelper.showLoginProgress(activity.activity, false);
            activity.mLoadMoreListViewPtrFrame.refreshComplete();
            // leave room for the bottom bar while it is shown
            int bottomPadding = 0;
            if (activity.mBottomBar.getVisibility() == View.VISIBLE) {
                bottomPadding = 48;
            }
            WebViewHelper.setBottomMargin(view, bottomPadding);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        super.onReceivedTitle(webView, s);
        if (activity.fromNewsBanner && !activity.extraFlag) {
            // The flag is set before logging, so titles that arrive later in this activity are not
            // logged again.
            activity.extraFlag = true;
            AnalyticsUtil.logNewsBanner(activity.activity, s, activity.detailUrl);
        }
    }
}
