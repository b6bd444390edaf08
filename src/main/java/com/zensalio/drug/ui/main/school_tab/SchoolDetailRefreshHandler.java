/*
 * Pull-to-refresh handler for the school detail activity. A pull is allowed only while the empty
 * view is visible. A refresh reloads the WebView, or when offline just ends the refresh after a
 * delay.
 */
package com.zensalio.drug.ui.main.school_tab;

import android.text.TextUtils;
import android.view.View;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.util.AppNetworkUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class SchoolDetailRefreshHandler implements PtrHandler {
    final SchoolDetailActivity activity;

    SchoolDetailRefreshHandler(SchoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return activity.mEmptyView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // With firstLoad cleared, SchoolDetailWebViewClient.onPageStarted no longer shows the
        // progress indicator for loads started here.
        activity.firstLoad = false;
        if (AppNetworkUtils.checkNetwork(activity.activity)) {
            // An empty url means no page has loaded yet, so reload would have nothing to repeat
            // and the activity url is loaded instead.
            if (TextUtils.isEmpty(activity.webView.getUrl())) {
                activity.webView.loadUrl(activity.url);
            } else {
                activity.webView.reload();
            }
        } else {
            // After 1500 ms RefreshRetryRunnable calls refreshComplete, so the header does not
            // stay pulled down.
            UiThreadUtils.postDelayed(RefreshRetryRunnable.create(this), 1500);
        }
    }
}
