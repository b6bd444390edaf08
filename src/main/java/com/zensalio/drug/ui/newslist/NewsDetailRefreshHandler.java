/*
 * Pull-to-refresh handler for NewsDetailActivity, allowed only while its empty view is visible.
 * When online, a refresh reruns loadDetailUrl and reloads the last started page; otherwise it just
 * ends the refresh after a delay.
 */
package com.zensalio.drug.ui.newslist;

import android.view.View;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.util.AppNetworkUtils;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class NewsDetailRefreshHandler implements PtrHandler {
    final NewsDetailActivity activity;

    NewsDetailRefreshHandler(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        return activity.mEmptyView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // Clearing enabled keeps NewsWebViewClient.onPageStarted from also showing its progress
        // dialog while the pull header is active.
        this.activity.enabled = false;
        if (AppNetworkUtils.checkNetwork(this.activity.activity)) {
            this.activity.loadDetailUrl(this.activity.pageUrl, this.activity.currentUrl);
            this.activity.webView.loadUrl(this.activity.pageUrl);
        } else {
            // Offline, the header is released after 1500 ms rather than left spinning.
            UiThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.mLoadMoreListViewPtrFrame.refreshComplete();
                }
            }, 1500);
        }
    }
}
