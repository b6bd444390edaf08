/*
 * Web client for the news detail screen that opens tapped links as new detail screens and keeps
 * the activity's topic state in step with the page. onPageStarted picks the source ids and image
 * target, stores the URL and passes both to updateTopicState. onReceivedError clears navBarVisible
 * and calls visibleSet(VISIBLE, GONE). onPageFinished hides the progress dialog on every finish.
 * Only while navBarVisible is set does it also restore the layout, check the bookmark, store the
 * page title and count the view. NewsDetailChromeClient reads the same flag.
 */
package com.zensalio.drug.ui.newsdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.common.util.WebViewUtils;
import com.zensalio.drug.ui.main.data_tab.YouzanActivity;
import com.zensalio.drug.webviews.NewsContentUtil;
import com.zensalio.drug.webviews.StatisticsWebClient;
import com.zensalio.drug.webviews.WebViewHelper;

class NewsDetailWebViewClient extends StatisticsWebClient {

    final YDNewsDetailActivity activity;

    NewsDetailWebViewClient(YDNewsDetailActivity activity, Context context, boolean statusCodeEx, String uid) {
        super(context, statusCodeEx, uid);
        this.activity = activity;
    }

    @Override
    public void loadUrl(WebView view, String url) {
        // Rather than loading into this WebView, this starts a new detail activity for the URL. It
        // does nothing for an empty URL or when ensureYouZan returns false.
        if (!TextUtils.isEmpty(url)
                && YouzanActivity.ensureYouZan(activity.self, url)) {
            Intent intent = YDNewsDetailActivity.getIntent(activity.self, url);
            activity.self.startActivity(intent);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!super.shouldOverrideUrlLoading(view, url)) {
            // This is reached only when the base class did not handle the URL; the cache mode goes
            // back to LOAD_DEFAULT before the link is followed.
            view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

            if (!TextUtils.isEmpty(url)
                    && YouzanActivity.ensureYouZan(activity.self, url)) {
                // When the WebView reports a hit test result, returning false lets this WebView
                // load the URL itself instead of opening a new screen.
                if (WebViewUtils.hasHitTestResult(view)) {
                    return false;
                }
                loadUrl(view, url);
            }
        }

        // Every other path returns true, so the WebView does not load those URLs on its own.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // With no back history this is the first page, so it takes the external news id and the
        // cover URL. Pages reached by navigating get empty strings for both.
        if (!view.canGoBack()) {
            activity.mTopicSourceIds = activity.mExternalNewsId;
            activity.pendingTitle = activity.coverUrl;
        } else {
            activity.mTopicSourceIds = "";
            activity.pendingTitle = "";
        }

        // downloadImage receives whatever pendingTitle was just set to: the cover URL on the first
        // page, an empty string otherwise.
        NewsContentUtil.INSTANCE.downloadImage(activity.pendingTitle);

        activity.visibleSet(View.GONE, View.VISIBLE);
        activity.mTopicUrl = url;
        activity.updateTopicState(activity.mTopicUrl, activity.mTopicSourceIds);

        WebViewUtils.disableLayer(activity.webView);
        // mShowProgress is false after a pull-to-refresh, so that reload shows no progress dialog.
        if (activity.mShowProgress) {
            WebViewHelper.showLoginProgress(activity.self, true);
        }

        // Any running pull-to-refresh ends as soon as the new page starts.
        if (activity.mLoadMoreListViewPtrFrame != null) {
            activity.mLoadMoreListViewPtrFrame.refreshComplete();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        // Clearing navBarVisible stops onPageFinished and the chrome client from switching back to
        // the content layout after this error.
        activity.navBarVisible = false;
        activity.visibleSet(View.VISIBLE, View.GONE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        WebViewUtils.updateLayerType(activity.webView);

        // The progress dialog is hidden whether or not navBarVisible is set; the bookmark check,
        // title and view count below run only while it is set.
        WebViewHelper.showLoginProgress(activity.self, false);
        if (activity.navBarVisible) {
            activity.visibleSet(View.GONE, View.VISIBLE);
            activity.checkBookMark(activity.mTopicSourceIds);
            activity.mTopicTitle = view.getTitle();
            activity.countView();
        }
    }
}
