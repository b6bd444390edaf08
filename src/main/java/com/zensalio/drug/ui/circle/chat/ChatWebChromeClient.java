/*
 * Chrome callbacks for ChatListFragment's WebView: script alerts become toasts, and two known page
 * titles are swapped for string resources before they reach the app bar.
 */
package com.zensalio.drug.ui.circle.chat;

import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.R;

class ChatWebChromeClient extends WebChromeClient {

    final ChatListFragment fragment;

    ChatWebChromeClient(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        ToastUtil.show(UiThreadUtils.getContext(), message);
        // Confirming lets the page's alert() call return, and returning true keeps WebView from
        // showing its own dialog.
        result.confirm();
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

        if (TextUtils.equals(title, "消息")) {
            title = UiThreadUtils.getString(R.string.circle_message);
        } else if (TextUtils.equals(title, "提示")) {
            title = UiThreadUtils.getString(R.string.circle_message_tips);
        }
        // mAppBar is null once the view bindings are cleared, so a title that arrives after that
        // is dropped.
        if (fragment.mAppBar != null)
            fragment.mAppBar.setCenterText(title);
    }
}
