/*
 * Lets page JavaScript read the device's network state. onPageStart enables JavaScript and exposes
 * NetworkJsBridge under the name "network". When the page calls network.getNetWorkState(), or when
 * onPageEnd runs, the current integer state is pushed back by calling the page's global
 * getNetWorkState function.
 */
package com.zensalio.drug.util;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.android.common.manager.NetworkStatusManager;

/**
 * 向网页提供网络状态
 */

public class WebNetworkHelper {
    public static final String _JS = "network";
    private static class NetworkJsBridge {
        private Context mContext;
        private WebView mWebView;

        public NetworkJsBridge(Context context, WebView webview) {
            this.mContext = context;
            this.mWebView = webview;
        }

        @JavascriptInterface
        public void getNetWorkState() {
            WebNetworkHelper.getNetWorkState(mWebView);
        }
    }

    public static void getNetWorkState(final WebView webView) {
        final int netState = NetworkStatusManager.getInstance().getNetworkState();
        netWorkResult(webView, netState);
    }

    private static void netWorkResult(final WebView webView, final int netState) {
        // JavascriptInterface methods are called on a background thread, while WebView calls
        // belong on its UI thread, so loadUrl is posted to the view.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:getNetWorkState(" + netState + ")");
            }
        });
    }

    public static void onPageStart(Context context, WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");   //设置网页编码格式
        webView.addJavascriptInterface(new NetworkJsBridge(context, webView), _JS);
    }

    public static void onPageEnd(Context context, WebView webView) {
        // Pushes the state once when the page finishes, without waiting for the page to ask.
        webView.getSettings().setJavaScriptEnabled(true);
        getNetWorkState(webView);
    }
}
