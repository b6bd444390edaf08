package com.zensalio.drug.widget;

import rx.functions.Func1;

/**
 * A {@link Func1} implementation that maps an event to the hit test result of the {@link YDWebView}
 */
final class HitTestResultMapper implements Func1 {

    private final YDWebView webView;

    private HitTestResultMapper(YDWebView webView) {
        this.webView = webView;
    }

    public static Func1 create(YDWebView webView) {
        return new HitTestResultMapper(webView);
    }

    @Override public Object call(Object longClick) {
        return webView.getHitTestResult();
    }
}
