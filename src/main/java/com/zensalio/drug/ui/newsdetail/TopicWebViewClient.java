/*
 * Web client for the topic detail screen that keeps navigation inside this WebView and swaps
 * layouts through switchContent. Page starts call switchContent(GONE, VISIBLE), reset share info,
 * end any pull-to-refresh and show the progress dialog only on a first load. onReceivedError calls
 * switchContent(VISIBLE, GONE) and sets hasError. onPageFinished switches back only while hasError
 * is false.
 */
package com.zensalio.drug.ui.newsdetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.android.common.util.WebViewUtils;
import com.zensalio.drug.webviews.NewsContentUtil;
import com.zensalio.drug.webviews.StatisticsWebClient;
import com.zensalio.drug.webviews.WebViewHelper;

class TopicWebViewClient extends StatisticsWebClient {

    final YDTopicDetailActivity activity;

    /**
     * Set true by onReceivedError; while it is true, onPageFinished does not call switchContent.
     */
    boolean hasError;

    TopicWebViewClient(YDTopicDetailActivity activity, Context context, boolean statusCodeEx, String uid) {
        super(context, statusCodeEx, uid);
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!super.shouldOverrideUrlLoading(view, url)) {
            // Any URL the base class does not handle goes through loadUrl, and returning true
            // stops the WebView's default loading in both cases.
            loadUrl(view, url);
        }

        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        activity.switchContent(View.GONE, View.VISIBLE);

        // Share info is reset at each start so that TopicChromeClient's extraction at 100 percent
        // reflects the new page.
        NewsContentUtil.INSTANCE.resetShareInfo();

        // TopicRefreshHandler clears isFirstLoad, so pull-to-refresh loads show only the pull
        // header and not this dialog.
        if (activity.isFirstLoad)
            WebViewHelper.showLoginProgress(activity.activity, true);
        WebViewUtils.disableLayer(activity.webView);

        if (activity.mLoadMoreListViewPtrFrame != null) {
            activity.mLoadMoreListViewPtrFrame.refreshComplete();
        }

        if (null != activity.mNavBarView) {
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.switchContent(View.VISIBLE, View.GONE);
        hasError = true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (!hasError) {
            activity.switchContent(View.GONE, View.VISIBLE);
            hasError = false;
        }

        WebViewUtils.updateLayerType(activity.webView);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel(); // refuse pages with invalid certificates
    }
}
