/*
 * Handles a tap on the follow button in an item header. It logs analytics, and then, only for a
 * logged-in user, notifies the header's optional click listener with mBtnFollow and asks the
 * header to follow the poster through followUser.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.base.BaseActivity;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.util.TrackingEvents;

class HeaderFollowSubscriber extends SimpleSubscriber<Void> {
    final AdapterItemHeaderView headerView;

    HeaderFollowSubscriber(AdapterItemHeaderView adapterItemHeaderView) {
        this.headerView = adapterItemHeaderView;
    }

    @Override // com.rx.transformer.SimpleSubscriber
    public void onNext(Void v) {
        handleResult(v);
    }

    public void handleResult(Void v) {
        // Analytics run before the login check, so taps by logged-out users are counted too.
        // Analytics are only logged when circleBean is set and the context is a BaseActivity.
        if (this.headerView.context instanceof BaseActivity && this.headerView.circleBean != null) {
            // Both tracking calls get the same page name from the BaseActivity and the bean's mId.
            AnalyticsUtil.logPersonalFollow(this.headerView.context, ((BaseActivity) this.headerView.context).getFriendlyPageName(), this.headerView.circleBean.mId);
            TrackingEvents.trackPersonalFollow(((BaseActivity) this.headerView.context).getFriendlyPageName(), this.headerView.circleBean.mId);
        }
        if (UserManager.getInstance().ensureLogin(this.headerView.context)) {
            if (this.headerView.clickListener != null) {
                this.headerView.clickListener.onClick(this.headerView.mBtnFollow);
            }
            if (this.headerView.circleBean != null) {
                // A new CircleUserBean is built on each tap from the current circleBean. With a
                // null bean, the listener is still notified but no follow call is made.
                this.headerView.followUser(this.headerView.context, new CircleUserBean(this.headerView.circleBean));
            }
        }
    }
}
