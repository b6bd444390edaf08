/*
 * Applies a bottom margin, given in dp and converted to pixels only when run, to a WebView's
 * existing layout params, then reassigns them so the view lays out again;
 * WebViewHelper.setBottomMargin posts it to the view.
 */
package com.zensalio.drug.webviews;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.common.util.ScreenUtil;

/**
 * 更新webView的bottomMargin
 */
final class MarginUpdateRunnable implements Runnable {
    private final ViewGroup.MarginLayoutParams params;
    private final int margin;
    private final WebView view;

    private MarginUpdateRunnable(ViewGroup.MarginLayoutParams params, int marigin, WebView view) {
        this.params = params;
        this.margin = marigin;
        this.view = view;
    }

    public static Runnable create(ViewGroup.MarginLayoutParams params, int margin, WebView view) {
        return new MarginUpdateRunnable(params, margin, view);
    }

    @Override
    public void run() {
        // Because the conversion happens here, a margin of 0 gives 0 px and a negative dp value
        // gives a negative pixel margin.
        params.bottomMargin = ScreenUtil.dpToPx(margin);
        view.setLayoutParams(params);
    }
}
