/*
 * WebView client for the school list fragment that reacts to a failed load by showing the
 * fragment's empty view and blanking the page, and cancels loads that hit SSL errors.
 */
package com.zensalio.drug.ui.main.school_tab;

import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ListWebViewClient extends WebViewClient {
    final SchoolListFragment fragment;

    ListWebViewClient(SchoolListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Log.d("SchoolListFragment", "onReceivedError:  -- " + errorCode + ",description: " + failingUrl);
        // mEmptyView is null after unbind, so errors reported then change no view.
        if (fragment.mEmptyView != null) {
            fragment.mEmptyView.setVisibility(View.VISIBLE);
        }
        // about:blank replaces the error page, which leaves only the empty view showing.
        view.loadUrl("about:blank");
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        sslErrorHandler.cancel();
    }
}
