/*
 * Drives pull-to-refresh on the circle detail screen. A pull is allowed only while the activity
 * reports atTop, and starting one both notifies the current page over EventBus and reloads the
 * detail.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.view.View;

import com.zensalio.drug.event.CircleForwardEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.greenrobot.eventbus.EventBus;

class PullRefreshHandler implements PtrHandler {
    final YDCircleDetailActivity activity;
    PullRefreshHandler(YDCircleDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns false while the activity is away from the top, so the pull gesture goes to the
     * content instead.
     */
    @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return activity.atTop;
    }

    @Override public void onRefreshBegin(PtrFrameLayout frame) {
        // the event carries a callback that completes the pull-to-refresh
        EventBus.getDefault().post(new CircleForwardEvent(activity.mViewPagerFixed.getCurrentItem(),
                activity.circleBean,
                PostRefreshCallback.create(this)));
        // loadDetail runs right after the post. The pull indicator clears only when a receiver
        // calls the event's callback, not through this reload.
        activity.loadDetail();
    }
}
