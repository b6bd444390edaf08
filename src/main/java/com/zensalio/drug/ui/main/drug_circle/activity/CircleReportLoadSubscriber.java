/*
 * On each click signal, loads the fixed report page into the report activity's WebView and hides
 * its empty view.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.view.View;

import com.rx.transformer.SimpleSubscriber;

class CircleReportLoadSubscriber extends SimpleSubscriber {
    final CircleToReportActivity activity;

    CircleReportLoadSubscriber(CircleToReportActivity circleToReportActivity) {
        this.activity = circleToReportActivity;
    }

    @Override
    public void onNext(Object click) {
        loadReportPage((Void) click);
    }

    public void loadReportPage(Void ignored) {
        // The page is requested before the empty view is hidden; if the load then fails,
        // CircleReportWebViewClient shows the empty view again.
        this.activity.webView.loadUrl("https://ugc.example/snsPros/weibo/toreport");
        this.activity.mEmptyView.setVisibility(View.GONE);
    }
}
