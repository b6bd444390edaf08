/*
 * Chrome client for the school detail WebView. When a page reaches full progress it wraps up the
 * loading UI, sizes the bottom margin and pulls share info from the page; it also copies page
 * titles into the nav bar.
 */
package com.zensalio.drug.ui.main.school_tab;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zensalio.drug.webviews.NewsContentUtil;
import com.zensalio.drug.webviews.WebViewHelper;

class SchoolDetailChromeClient extends WebChromeClient {
    final SchoolDetailActivity activity;

    SchoolDetailChromeClient(SchoolDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Only at 100 does this run: it hides the progress indicator and ends any pull-to-refresh
        // still running.
        if (newProgress == 100) {
            WebViewHelper.showLoginProgress(activity.activity, false);
            if (activity.mLoadMoreListViewPtrFrame != null) {
                activity.mLoadMoreListViewPtrFrame.refreshComplete();
            }
            boolean visible = activity.mBottomBar.getVisibility() == View.VISIBLE;
            // The margin follows the bottom bar: visible gives 48, gone or invisible gives 0.
            WebViewHelper.setBottomMargin(view, visible ? 48 : 0);
            NewsContentUtil.INSTANCE.extractInfoFromWebView(view);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (activity.mNavBarView != null) {
            activity.mNavBarView.setCenterText(title);
        }
    }
}
