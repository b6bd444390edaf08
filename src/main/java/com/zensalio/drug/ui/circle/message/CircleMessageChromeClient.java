/*
 * Routes WebView browser events for the circle message page back to its owning fragment.
 * JavaScript alerts become toasts, a finished load while the fragment's wentBack flag is set calls
 * the page's refresh() function, and page titles are mapped to localized strings for the app bar.
 * The fragment's wentBack, webView and mAppBar fields are state shared with it.
 */
package com.zensalio.drug.ui.circle.message;

import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.R;

class CircleMessageChromeClient extends WebChromeClient {

    final CircleMessageFragment fragment;

    CircleMessageChromeClient(CircleMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        ToastUtil.show(UiThreadUtils.getContext(), message);
        // Confirming the result and returning true marks the alert as handled, so no native dialog
        // is shown and the page script resumes.
        result.confirm();
        return true;
    }

    //当加载进度改变的时候调用
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {//100表示当前WebView已经加载完毕
            if (fragment.wentBack) {
                // The flag is cleared before loading, so refresh() runs once per return rather
                // than on every later 100% progress event.
                fragment.wentBack = false;
                fragment.webView.loadUrl("javascript:refresh()");
            }
        }
    }

    // 设置网页标题
    @Override
    public void onReceivedTitle(WebView view, String title) {
        String circleMessage;
        // Two known page titles are replaced by string resources; any other title, null included,
        // passes through unchanged.
        if (TextUtils.equals(title, "消息")) {
            circleMessage = UiThreadUtils.getString(R.string.circle_message);
        } else if (TextUtils.equals(title, "提示")) {
            circleMessage = UiThreadUtils.getString(R.string.circle_message_tips);
        } else {
            circleMessage = title;
        }
        if (fragment.mAppBar != null) {
            fragment.mAppBar.setCenterText(circleMessage);
        }
    }
}
