/*
 * Takes over every link tapped in a route's WebView and sends it elsewhere instead of loading it
 * in place. Links off the drugdocs host open externally. Document links on that host need a
 * logged-in user before the size check. Remaining links on that host open in WebUrlActivity when
 * ensureYouZan allows.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.data_tab.YouzanActivity;
import com.zensalio.drug.user.login.YDUserLoginActivity;
import com.zensalio.drug.webviews.WebUrlActivity;

import com.zensalio.util.EventTracker;

class DrugMakeWebViewClient extends WebViewClient {

  final DrugMakePagerAdapter adapter;

  DrugMakeWebViewClient(DrugMakePagerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    int keyIndex = url.lastIndexOf("&key=");
    boolean isDown = url.contains("drugdocs.example");
    if (adapter.activity != null) {
      // Logged before the URL is classified, so every intercepted link is counted. It is skipped
      // when the adapter has no details activity.
      EventTracker.onEvent(adapter.activity.getPageTopic(), "download");
    }
    if (!isDown) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      adapter.context.startActivity(intent);
    } else if (keyIndex > 0 || url.contains(".pdf") || url.contains(".doc") || url.contains(
        ".docx") || url.contains(".excel")) { //形如 www.xxxx.com&key=xxxx的格式
      if (UserManager.getInstance().getUser() == null) {
        // Requires the context to be an Activity. The tapped URL travels in the flag extra, with
        // request code 2002.
        Intent toLogin = new Intent(adapter.context, YDUserLoginActivity.class);
        toLogin.putExtra("flag", url);
        ((Activity) adapter.context).startActivityForResult(toLogin, 2002);
      } else {
        adapter.checkPdfSize(url);
      }
    } else if (YouzanActivity.ensureYouZan(adapter.context, url)) {
      WebUrlActivity.start(adapter.context, url);
    }
    // Returning true stops the WebView from loading the URL itself in every branch.
    return true;
  }

  @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    // Cancelling aborts the load on any certificate error instead of proceeding.
    handler.cancel();
  }

}
