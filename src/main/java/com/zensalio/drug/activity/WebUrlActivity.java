/*
 * Shows the page at the static webUrl inside the app, with JavaScript and zoom enabled and caching
 * off. Back, from either the key or the nav bar, first steps through the WebView history. Then it
 * closes normally when the "tag" extra is 0, or returns to the main screen for any other tag.
 */
package com.zensalio.drug.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zensalio.util.Utility;

/**
 * web页面显示通用类
 */
public class WebUrlActivity extends StaticHTMLActivity {
    /**
     * Must be set before this activity starts. If it is empty, onCreate configures nothing and no
     * page loads.
     */
    public static String webUrl;
    private int pageTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to 0 when the caller passes no "tag" extra.
        pageTag = getIntent().getIntExtra("tag", 0);
        if (!TextUtils.isEmpty(webUrl) && null != _webview) {
            WebSettings settings = _webview.getSettings();
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptEnabled(true);
            // 设置是否缓存数据
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setBuiltInZoomControls(true);
            _webview.loadUrl(webUrl);
            _webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Links load in this same WebView and are not handed to another app.
                    view.loadUrl(url);
                    return true;
                }
            });
            _webview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The progress bar is hidden only when loading reaches 100 and is never shown
                    // again.
                    if (100 == newProgress) {
                        WebUrlActivity.this.webView_progress
                                .setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean isKeyDown = true;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (_webview.canGoBack()) {
                _webview.goBack();
            }
            else {
                if (pageTag == 0) {
                    // With tag 0, the base handling applies, including the exit dialog on the task
                    // root.
                    return super.onKeyDown(keyCode, event);
                }
                else {
                    Utility.returnToMain(this);
                    finish();
                }
            }

        }
        else {
            isKeyDown = super.onKeyDown(keyCode, event);
        }

        // True here also covers the go-back and return-to-main paths, so the system does not
        // handle back a second time.
        return isKeyDown; // 返回true拦截事件传递;

    }

    @Override
    public void backClicked(View v) {
        // Repeats the back-key order for the nav bar's back button: history first, then tag.
        if (_webview.canGoBack()) {
            _webview.goBack();
        }
        else {
            if (pageTag == 0) {
                super.backClicked(v);
            }
            else {
                finish();
                Utility.returnToMain(this);
            }
        }
    }
}
