/*
 * Chrome client for the news detail WebView. When loading reaches 100 percent, it switches back to
 * the content layout if navBarVisible is still set. It then sizes the page's bottom margin to the
 * bottom bar. JavaScript alerts are shown as toasts.
 */
package com.zensalio.drug.ui.newsdetail;

import android.content.Context;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.common.util.ToastUtil;
import com.zensalio.drug.webviews.WebViewHelper;

class NewsDetailChromeClient extends WebChromeClient {

    final YDNewsDetailActivity activity;

    NewsDetailChromeClient(YDNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        // Only the final progress value triggers this block, so partial progress leaves the layout
        // alone.
        if (progress == 100) {
            // NewsDetailWebViewClient.onReceivedError clears navBarVisible, so after a failed load
            // this branch does not overwrite the error layout.
            if (activity.navBarVisible) {
                activity.visibleSet(View.GONE, View.VISIBLE);
            }

            if (null != activity.mBottomBar) {
                boolean visible = activity.mBottomBar.getVisibility() == View.VISIBLE;
                // The margin is 48 while the bottom bar is visible, which keeps page content clear
                // of the bar, and 0 when the bar is gone or invisible.
                WebViewHelper.setBottomMargin(view, visible ? 48 : 0);
            }
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The message is shown as a toast in place of the WebView's own dialog.
        ToastUtil.show((Context) activity.self, (CharSequence) message);
        // Confirming the result tells the page the alert was dismissed, and returning true
        // suppresses the WebView's default handling.
        result.confirm();
        return true;
    }
}
