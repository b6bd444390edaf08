/*
 * Pull-to-refresh handler for the comment list activity. It allows a pull only when the list's
 * first item is fully visible. On refresh it either resets to page 1 and reloads the comments, or,
 * with no network, ends the refresh indicator after a short delay.
 */
package com.zensalio.drug.ui.newsdetail;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.util.AppNetworkUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class CommentListPtrHandler implements PtrHandler {
    final YDCommentListActivity activity;

    CommentListPtrHandler(YDCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // Before the list view is bound there is nothing to measure, so refresh is refused.
        if (activity.mCommentList == null) {
            return false;
        }
        // 显示第一行才下拉刷新
        int visiblePosition = ((LinearLayoutManager) activity.mCommentList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        return visiblePosition == 0;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.mShowProgress = false;
        // Offline, no request is made; DelayedRefreshComplete ends the refresh state 1500 ms
        // later, so the indicator still finishes.
        if (!AppNetworkUtils.checkNetwork(activity.self)) {
            // 回调
            int duration = 1500;
            UiThreadUtils.postDelayed(DelayedRefreshComplete.create(this), duration);
            return;
        }
        // A refresh always restarts paging from the first page before loading.
        activity.pageIndex = 1;
        activity.loadComments();
    }
}
