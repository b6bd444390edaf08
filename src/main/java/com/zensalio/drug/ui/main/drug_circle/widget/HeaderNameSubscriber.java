/*
 * Handles a tap on the nickname in an item header. It first notifies the optional click listener
 * with mTvNickName, then opens the poster's personal center.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.base.BaseActivity;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.drug.ui.main.drug_circle.personal_center.YDCirclePersonalCenterActivity;

class HeaderNameSubscriber extends SimpleSubscriber<Void> {
    final AdapterItemHeaderView headerView;

    HeaderNameSubscriber(AdapterItemHeaderView adapterItemHeaderView) {
        this.headerView = adapterItemHeaderView;
    }

    @Override // com.rx.transformer.SimpleSubscriber
    public void onNext(Void v) {
        handleResult(v);
    }

    public void handleResult(Void v) {
        if (this.headerView.clickListener != null) {
            this.headerView.clickListener.onClick(this.headerView.mTvNickName);
        }
        // Navigation needs a non-null circleBean and a context that is not already
        // YDCirclePersonalCenterActivity. The listener call above runs whether or not navigation
        // happens.
        if (this.headerView.circleBean != null && !(this.headerView.context instanceof YDCirclePersonalCenterActivity)) {
            YDCirclePersonalCenterActivity.start((BaseActivity) this.headerView.context, new CircleUserBean(this.headerView.circleBean));
        }
    }
}
