/*
 * Load callbacks for ChatListFragment's WebView: a load error replaces the page with a blank one
 * and shows the fragment's empty view, which the user can tap to reload.
 */
package com.zensalio.drug.ui.circle.chat;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ChatWebViewClient extends WebViewClient {

    final ChatListFragment fragment;

    ChatWebViewClient(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        /*空数据图提示加载失败，可点击进行重新加载*/
        if (fragment.mEmptyView != null) {
            fragment.mEmptyView.setVisibility(View.VISIBLE);
        }
        view.loadUrl("about:blank");
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops any load whose certificate fails validation instead of going on with
        // it.
        handler.cancel();
    }
}
