/*
 * Chrome client for the topic detail screen. At full progress it hides the progress dialog, ends
 * any pull-to-refresh, sizes the bottom margin to the bottom bar and extracts share info from the
 * page. Titles the page reports are shown as the nav bar's center text.
 */
package com.zensalio.drug.ui.newsdetail;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zensalio.drug.webviews.NewsContentUtil;
import com.zensalio.drug.webviews.WebViewHelper;

class TopicChromeClient extends WebChromeClient {

    final YDTopicDetailActivity activity;

    TopicChromeClient(YDTopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        if (newProgress == 100) {
            WebViewHelper.showLoginProgress(activity.activity, false);

            if (activity.mLoadMoreListViewPtrFrame != null) {
                activity.mLoadMoreListViewPtrFrame.refreshComplete();
            }

            // mBottomBar is read without a null check, so it must exist before a page reaches 100
            // percent. A margin of 48 leaves room for a visible bar.
            boolean visible = activity.mBottomBar.getVisibility() == View.VISIBLE;
            WebViewHelper.setBottomMargin(view, visible ? 48 : 0);

            // This runs after TopicWebViewClient.onPageStarted has reset the share info, so it
            // fills in values from the page that just finished.
            NewsContentUtil.INSTANCE.extractInfoFromWebView(view);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (null != activity.mNavBarView) {
            activity.mNavBarView.setCenterText(title);
        }
    }
}
