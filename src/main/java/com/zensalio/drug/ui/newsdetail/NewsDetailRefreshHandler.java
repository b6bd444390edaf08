/*
 * Pull-to-refresh handler for the news detail screen. A pull is allowed only while the empty view
 * is visible. A refresh reloads the current topic URL; when offline, it just closes the pull after
 * a delay.
 */
package com.zensalio.drug.ui.newsdetail;

import android.view.View;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.util.AppNetworkUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class NewsDetailRefreshHandler implements PtrHandler {
    final YDNewsDetailActivity activity;

    NewsDetailRefreshHandler(YDNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return activity.mEmptyView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Clearing mShowProgress makes NewsDetailWebViewClient.onPageStarted skip the progress
        // dialog for this reload.
        activity.mShowProgress = false;

        if (AppNetworkUtils.checkNetwork(activity.self)) {
            activity.updateTopicState(activity.mTopicUrl, activity.mTopicSourceIds);
            activity.webView.loadUrl(activity.mTopicUrl);
        } else {
            // When offline, RefreshRetryTask runs after 1500 ms and calls refreshComplete, so the
            // header closes without anything being loaded.
            UiThreadUtils.postDelayed(RefreshRetryTask.create(this), 1500);
        }
    }
}
