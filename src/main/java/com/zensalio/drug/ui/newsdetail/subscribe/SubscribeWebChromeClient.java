/*
 * Replaces JavaScript alert dialogs from the page with a toast of the alert message shown on the
 * fragment's activity.
 */
package com.zensalio.drug.ui.newsdetail.subscribe;

import android.content.Context;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.common.util.ToastUtil;

class SubscribeWebChromeClient extends WebChromeClient {

  final SubscribeListFragment fragment;

  SubscribeWebChromeClient(SubscribeListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
    // 以 Toast 显示弹窗内容
    ToastUtil.showToast((Context) fragment.activity, (CharSequence) message);
    // Confirming releases the page's script, which waits for a result; returning true tells the
    // WebView not to show its own dialog.
    result.confirm();
    return true;
  }
}
