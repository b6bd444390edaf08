/*
 * Pull-to-refresh handler for the topic screen. A pull is allowed only while the empty view is
 * visible. The refresh loads the topic URL if the WebView has none yet and reloads otherwise; when
 * offline, it closes the pull after 1500 ms.
 */
package com.zensalio.drug.ui.newsdetail;

import android.text.TextUtils;
import android.view.View;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.util.AppNetworkUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/*package */class TopicRefreshHandler implements PtrHandler {

    final YDTopicDetailActivity activity;

    TopicRefreshHandler(YDTopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return activity.mEmptyView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Clearing isFirstLoad makes TopicWebViewClient.onPageStarted skip the progress dialog for
        // this load.
        activity.isFirstLoad = false;

        if (AppNetworkUtils.checkNetwork(activity.activity)) {
            // An empty current URL means nothing was ever loaded, and reload would then have
            // nothing to repeat.
            if (TextUtils.isEmpty(activity.webView.getUrl())) {
                activity.webView.loadUrl(activity.url);
            } else {
                activity.webView.reload();
            }
        } else {
            UiThreadUtils.postDelayed(TopicRefreshRetryTask.create(this), 1500);
        }
    }
}
