/*
 * Chrome client for the sign-up WebView. It shows JavaScript alerts as toasts and replaces two
 * page titles before showing them in the app bar. After a back navigation it runs the page's own
 * refresh script once loading completes.
 */
package com.zensalio.drug.ui.main.school_tab;

import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.R;

class SignUpChromeClient extends WebChromeClient {
    final SchoolSignUpActivity activity;

    SignUpChromeClient(SchoolSignUpActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        ToastUtil.showToast(UiThreadUtils.getContext(), message);
        // Confirm, then return true: the script resumes and no native dialog appears.
        result.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // onBackPressed sets needRefresh; it is cleared before loadUrl so later 100 callbacks do
        // not run refresh again.
        if (newProgress == 100 && activity.needRefresh) {
            activity.needRefresh = false;
            // Calls a refresh function the loaded page is expected to define.
            activity.webView.loadUrl("javascript:refresh()");
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Two specific titles become string resources; any other title, null included, passes
        // through unchanged.
        if (TextUtils.equals(title, "消息")) {
            title = UiThreadUtils.getString(R.string.circle_message);
        } else if (TextUtils.equals(title, "提示")) {
            title = UiThreadUtils.getString(R.string.circle_message_tips);
        }
        // mAppBar is null after unbind, so late titles are dropped.
        if (activity.mAppBar != null) {
            activity.mAppBar.setCenterText(title);
        }
    }
}
