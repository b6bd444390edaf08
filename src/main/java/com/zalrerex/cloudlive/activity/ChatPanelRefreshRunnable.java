/*
 * Refreshes the live activity's page indicator when run. While the orientation manager reports a
 * pending state, the indicator is hidden; otherwise it is updated to the pager's current page.
 */
package com.zalrerex.cloudlive.activity;

import android.view.View;

import playerui.OrientationManager;

/**
 * 页面指示器刷新执行器
 * 根据状态隐藏指示器或更新为当前页
 */
class ChatPanelRefreshRunnable implements Runnable {
    final LiveNativeActivity activity;

    ChatPanelRefreshRunnable(LiveNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This branch does not make the indicator visible again.
        if (OrientationManager.getInstance(activity).isPending()) {
            activity.pageIndicator.setVisibility(View.GONE);
        } else {
            activity.pageIndicator.updateIndicator(activity.viewPager.getCurrentItem());
        }
    }
}
