/*
 * Routes link clicks and the page lifecycle for NewsDetailActivity's WebView.
 * shouldOverrideUrlLoading either lets the WebView navigate in place or passes the link to
 * loadUrl, which hands it to NewsDetailActivity.start. onPageStarted records pageUrl and
 * currentUrl and calls loadDetailUrl, and onPageFinished adds the bookmark for currentUrl.
 * onReceivedError switches to the opposite visibility pair; the refresh handler and share
 * subscribers read the fields set here.
 */
package com.zensalio.drug.ui.newslist;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.common.util.WebViewUtils;
import com.zensalio.drug.ui.main.data_tab.YouzanActivity;
import com.zensalio.drug.webviews.NewsContentUtil;
import com.zensalio.drug.webviews.StatisticsWebClient;
import com.zensalio.drug.webviews.WebViewHelper;

class NewsWebViewClient extends StatisticsWebClient {
    final NewsDetailActivity activity;

    NewsWebViewClient(NewsDetailActivity activity, Context context, boolean enabled, String event) {
        super(context, enabled, event);
        this.activity = activity;
    }

    /**
     * 加载webview同用加载网页的接口
     */
    @Override
    public void loadUrl(WebView webView, String url) {
        if (!TextUtils.isEmpty(url)) {
            String newsId = WebViewHelper.extractNewsId(url);
            // When ensureYouZan returns false, the link is not passed on here.
            if (!YouzanActivity.ensureYouZan(activity.activity, url)) {
                return;
            }
            NewsDetailActivity.start(activity.activity, url, newsId);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Ad-image pages keep the base class's decision unchanged.
        if (activity.fromAdImage) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        // Returning true stops the WebView from loading the URL itself. That happens when the base
        // class handled it, the URL is empty, ensureYouZan refuses it, or it was passed to
        // loadUrl.
        if (!super.shouldOverrideUrlLoading(view, url)) {
            view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            if (!TextUtils.isEmpty(url) && YouzanActivity.ensureYouZan(activity.activity, url)) {
                if (!WebViewUtils.hasHitTestResult(view)) {
                    loadUrl(view, url);
                    return true;
                } else {
                    // Only here does the WebView load the link in place.
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap favicon) {
        super.onPageStarted(webView, s, favicon);
        activity.setContentVisibility(View.GONE, View.VISIBLE);
        // Only the first page in the history takes the article's externalId and coverUrl; later
        // pages clear both, so their bookmark and image download use empty values.
        if (!webView.canGoBack()) {
            activity.currentUrl = activity.externalId;
            activity.extraText = activity.coverUrl;
        } else {
            activity.currentUrl = "";
            activity.extraText = "";
        }

        NewsContentUtil.INSTANCE.downloadImage(activity.extraText);

        // pageUrl is what NewsDetailRefreshHandler reloads.
        activity.pageUrl = s;

        activity.loadDetailUrl(activity.pageUrl, activity.currentUrl);
        // NewsDetailRefreshHandler clears enabled, so a pull refresh shows no progress dialog.
        if (activity.enabled) {
            WebViewHelper.showLoginProgress(activity.activity, true);
        }
        WebViewUtils.disableLayer(activity.webView);
        if (activity.mLoadMoreListViewPtrFrame != null) {
            activity.mLoadMoreListViewPtrFrame.refreshComplete();
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        activity.setContentVisibility(View.VISIBLE, View.GONE);
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        activity.setContentVisibility(View.GONE, View.VISIBLE);
        activity.addBookmark(activity.currentUrl);
        WebViewUtils.updateLayerType(activity.webView);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        sslErrorHandler.cancel();
    }
}
