package com.zensalio.drug.ui.main.drug_circle.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.common.util.ToastUtil;

class CircleReportChromeClient extends WebChromeClient {
    final CircleToReportActivity activity;

    CircleReportChromeClient(CircleToReportActivity circleToReportActivity) {
        this.activity = circleToReportActivity;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        // JS alerts are shown as a toast in place of the WebView's own dialog.
        ToastUtil.show(this.activity.activity, message);
        jsResult.confirm();
        return true;
    }
}
