/*
 * Statistics-aware WebView client for the school detail activity. It keeps WebView from navigating
 * on its own, passing any url the superclass declines to the inherited loadUrl. On every page
 * start it resets share info, shows the progress indicator on first load only, and sets the nav
 * bar's right button and screen orientation by url. The loadError flag links onReceivedError to
 * onPageFinished, so a failed page keeps its error state.
 */
package com.zensalio.drug.ui.main.school_tab;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.android.common.util.WebViewUtils;
import com.zensalio.drug.webviews.NewsContentUtil;
import com.zensalio.drug.webviews.StatisticsWebClient;
import com.zensalio.drug.webviews.WebViewHelper;

class SchoolDetailWebViewClient extends StatisticsWebClient {
    /**
     * Set by onReceivedError; while it is true, onPageFinished does not reapply the content
     * visibility.
     */
    boolean loadError;
    final SchoolDetailActivity activity;

    SchoolDetailWebViewClient(
            SchoolDetailActivity activity, Context context, boolean secondLevel, String mId
    ) {
        super(context, secondLevel, mId);
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returns true in every case: the url is handled either by the superclass or by loadUrl.
        if (!super.shouldOverrideUrlLoading(view, url)) {
            loadUrl(view, url);
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The same pair, reversed, is passed by onReceivedError.
        activity.setContentVisibility(View.GONE, View.VISIBLE);
        NewsContentUtil.INSTANCE.resetShareInfo();
        // SchoolDetailRefreshHandler clears firstLoad, so loads it starts show no progress dialog.
        if (activity.firstLoad) {
            WebViewHelper.showLoginProgress(activity.activity, true);
        }

        // disableLayer here and updateLayerType in onPageFinished set the layer type around each
        // load.
        WebViewUtils.disableLayer(activity.webView);
        if (activity.mLoadMoreListViewPtrFrame != null) {
            activity.mLoadMoreListViewPtrFrame.refreshComplete();
        }

        if (activity.mNavBarView != null) {
            //仅在本站页面或课程页面显示右侧按钮并锁定竖屏
            boolean visible = url.contains("medsite.example") || url.equals(activity.url);
            // Example: a url containing the site host, or exactly activity.url, shows the right
            // button and locks portrait; any other url hides the button and frees the orientation.
            if (visible) {
                activity.mNavBarView.getRightImageView().setVisibility(View.VISIBLE);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                activity.mNavBarView.getRightImageView().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Sets the failure flag after switching the visibility pair.
        activity.setContentVisibility(View.VISIBLE, View.GONE);
        loadError = true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // On a clean load the pair from onPageStarted is applied again; after a failure this is
        // skipped.
        if (!loadError) {
            activity.setContentVisibility(View.GONE, View.VISIBLE);
            loadError = false;
        }
        WebViewUtils.updateLayerType(activity.webView);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Cancelling stops loading any page with a certificate error.
        sslErrorHandler.cancel();
    }

}
