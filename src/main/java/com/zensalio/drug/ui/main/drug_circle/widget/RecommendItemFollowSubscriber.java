/*
 * Handles a tap on a recommended user's follow button. It notifies the optional click listener
 * with mBtnFollow, then, if the item has data, logs analytics and calls addFriend with a
 * CircleUserBean built from that data.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.base.BaseActivity;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.util.TrackingEvents;

class RecommendItemFollowSubscriber extends SimpleSubscriber<Void> {
    final RecommendItemView itemView;

    RecommendItemFollowSubscriber(RecommendItemView recommendItemView) {
        this.itemView = recommendItemView;
    }

    @Override // com.rx.transformer.SimpleSubscriber
    public void onNext(Void v) {
        handleResult(v);
    }

    public void handleResult(Void v) {
        if (this.itemView.clickListener != null) {
            this.itemView.clickListener.onClick(this.itemView.mBtnFollow);
        }
        // With null data, only the listener is notified: no analytics and no follow request.
        if (this.itemView.data != null) {
            CircleUserBean circleUserBean = new CircleUserBean(this.itemView.data);
            if (this.itemView.context instanceof BaseActivity) {
                // This method has no login check, and analytics run only when the context is a
                // BaseActivity, which supplies the page name.
                AnalyticsUtil.logPersonalFollow(this.itemView.context, ((BaseActivity) this.itemView.context).getFriendlyPageName(), this.itemView.data.member_id);
                TrackingEvents.trackPersonalFollow(((BaseActivity) this.itemView.context).getFriendlyPageName(), this.itemView.data.member_id);
            }
            this.itemView.addFriend(this.itemView.context, circleUserBean);
        }
    }
}
