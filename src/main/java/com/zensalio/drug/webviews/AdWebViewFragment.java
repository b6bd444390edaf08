/*
 * Creates the fragment with its URL stored in the arguments, inflates a layout that holds a web
 * view, and turns on scripts and UTF-8 text before loading that URL once the view exists. The
 * fragment registers itself with the page as the script object JsInterface. WebView runs such
 * bridge calls on a background thread, so closeOnUiThread moves the work to the UI thread before
 * the host activity is finished.
 */
package com.zensalio.drug.webviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.base.BaseFragment;
import com.zensalio.drug.R;

/**
 * Shows one web page (an ad or any plain page): page titles go to the callback, the page may
 * close its screen through JsInterface.closeOnUiThread(). The current version of
 * ui/fragment/AdWebViewFragment.
 */
public class AdWebViewFragment extends BaseFragment {

    /**
     * Argument key that newInstance writes the URL under and onCreate reads it back from.
     */
    private static final String KEY_URL = "url";

    WebView webView;
    TitleSettable callback;
    private String url;

    public static AdWebViewFragment newInstance(String url) {
        AdWebViewFragment fragment = new AdWebViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(TitleSettable callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from the arguments lets the URL survive when the system recreates the fragment
        // through its empty constructor.
        url = getArguments().getString(KEY_URL);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_url, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (WebView) view.findViewById(R.id.id_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new AdWebClient(this, getContext(), true, ""));
        webView.setWebChromeClient(new AdChromeClient(this));
        // Page script sees only this fragment's @JavascriptInterface methods, under the object
        // name JsInterface.
        webView.addJavascriptInterface(this, "JsInterface");
        webView.requestFocusFromTouch();
        webView.loadUrl(url);
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Checks again because the fragment may have been detached between the post and the run.
     */
    final void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @JavascriptInterface
    public void closeOnUiThread() {
        if (getActivity() != null) {
            // The activity must be finished on the UI thread, and the null check skips a fragment
            // that is no longer attached.
            getActivity().runOnUiThread(this::finishActivity);
        }
    }
}
