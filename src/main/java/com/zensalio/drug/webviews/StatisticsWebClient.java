/*
 * Adds per-page work to WebClient. When a page starts, it runs the base margin reset and SDK
 * setup, then starts the image and network helpers. When a page finishes, it extracts share data,
 * requests a short link for the current URL and ends both helpers.
 */
package com.zensalio.drug.webviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.zensalio.drug.util.ImageJsBridge;
import com.zensalio.drug.util.WebNetworkHelper;

/**
 * h5页面的WebClient
 */
public class StatisticsWebClient extends WebClient {

    private String pageKey = "";
    private boolean showShare = false;

    public StatisticsWebClient(Context context, boolean showShare,String pageKey) {
        super(context);
        this.showShare = showShare;
        this.pageKey = pageKey;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        NewsContentUtil.INSTANCE.extractShareFromWebView(view);
        // 生成短连接
        NewsContentUtil.INSTANCE.shortenUrl(view.getUrl(),showShare,pageKey);
        ImageJsBridge.onPageFinished(view, url);
        WebNetworkHelper.onPageEnd(view.getContext(), view);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ImageJsBridge.onPageStart(view.getContext(), view);
        WebNetworkHelper.onPageStart(view.getContext(), view);
    }

}
