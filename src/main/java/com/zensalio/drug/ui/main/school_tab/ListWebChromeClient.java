/*
 * Chrome client for the school list fragment's WebView that turns page JavaScript alerts into
 * toasts and copies each page title into the fragment's app bar.
 */
package com.zensalio.drug.ui.main.school_tab;

import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.R;

class ListWebChromeClient extends WebChromeClient {
    final SchoolListFragment fragment;

    ListWebChromeClient(SchoolListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        ToastUtil.showToast(UiThreadUtils.getContext(), message);
        // Confirming lets the script continue, and returning true tells WebView the alert is
        // handled, so no native dialog appears.
        result.confirm();
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Two specific titles are replaced by string resources; any other title, null included, is
        // shown as it came.
        if (TextUtils.equals(title, "消息")) {
            title = UiThreadUtils.getString(R.string.circle_message);
        } else if (TextUtils.equals(title, "提示")) {
            title = UiThreadUtils.getString(R.string.circle_message_tips);
        }
        // Unbinding sets mAppBar to null, so a title that arrives afterwards is dropped.
        if (fragment.mAppBar != null) {
            fragment.mAppBar.setCenterText(title);
        }
    }
}
