/*
 * Pulls the extra string out of a WebView hit test result. It is a single shared stateless
 * instance in YDWebView's long-click chain, where it runs after HitTestResultMapper.
 */
package com.zensalio.drug.widget;

import android.webkit.WebView;

import rx.functions.Func1;

/**
 * A {@link Func1} implementation that extracts {@link WebView.HitTestResult#getExtra()} from {@link WebView.HitTestResult}
 */
final class ExtraExtractor implements Func1 {

    private static final ExtraExtractor INSTANCE = new ExtraExtractor();

    private ExtraExtractor() {

    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    /**
     * The input is cast without a check, so anything other than a HitTestResult throws a
     * ClassCastException. For IMAGE_TYPE hits, the extra is the image URL.
     */
    @Override public Object call(Object hitTestResult) {
        WebView.HitTestResult result = (WebView.HitTestResult) hitTestResult;
        return result.getExtra();
    }
}
