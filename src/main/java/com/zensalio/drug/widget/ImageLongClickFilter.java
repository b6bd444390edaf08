package com.zensalio.drug.widget;

import android.webkit.WebView;

import rx.functions.Func0;

/**
 * A {@link Func0} implementation which tells whether a long click on the web view hit an image.
 */
final class ImageLongClickFilter implements Func0 {

    private final YDWebView webView;

    private ImageLongClickFilter(YDWebView webView) {
        this.webView = webView;
    }

    public static Func0 create(YDWebView webView) {
        return new ImageLongClickFilter(webView);
    }

    @Override public Object call() {
        return webView.getHitTestResult().getType() == WebView.HitTestResult.IMAGE_TYPE;
    }

}
