/*
 * Chrome client for DataUrlActivity's WebView that shows JS alerts as toasts and opens new-window
 * requests in a fresh DataUrlActivity.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.content.Context;
import android.os.Message;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.common.util.ToastUtil;

class DataUrlWebChromeClient extends WebChromeClient {
    final DataUrlActivity activity;

    DataUrlWebChromeClient(DataUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // JS alerts are shown as a toast in place of the WebView's own dialog.
        ToastUtil.show((Context) activity.activity, (CharSequence) message);
        // Confirming the JsResult lets the page's alert call return; returning true tells the
        // WebView the alert was handled here.
        result.confirm();
        return true;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        final String extra = view.getHitTestResult().getExtra();
        DataUrlActivity.start(activity.activity, extra, true);
        // Returning false means the WebView creates no window of its own, and resultMsg is never
        // sent.
        return false;
    }
}
