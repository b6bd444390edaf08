/*
 * Fragment that loads the url from its arguments in a JavaScript-enabled WebView and exposes
 * itself to page scripts as "JsInterface". Back presses first walk back through the WebView
 * history and fall through to the host only when no history is left. A page can close the host
 * activity by calling closeOnUiThread.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zensalio.drug.R;

import viewquery.ViewFinder;

public class AdWebViewFragment extends BackHandledFragment {

    WebView webView;
    ProgressBar progressBar;
    private ViewFinder viewFinder3;
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("url");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ad_webview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    public void initViews(View view) {
        viewFinder3 = new ViewFinder(activity, view);
        webView = viewFinder3.find(R.id.id_webview).webView();
        progressBar = viewFinder3.find(R.id.webView_progress).progressBar();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");


        // Page scripts can call only the methods annotated with JavascriptInterface, which here
        // means closeOnUiThread.
        webView.addJavascriptInterface(this, "JsInterface");
        webView.requestFocusFromTouch();
        webView.loadUrl(url);
    }

    public WebView getWebView() {
        return webView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public boolean handleBackPressed() {
        // Returning true tells the back handler that the press was consumed. Returning false lets
        // the host handle it as usual.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    final void finishActivity() {
        activity.finish();
    }

    @JavascriptInterface
    public void closeOnUiThread() {
        // JavaScript bridge calls arrive on a background thread, so finishing the activity is
        // posted to the UI thread.
        activity.runOnUiThread(this::finishActivity);
    }
}
