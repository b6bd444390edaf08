/*
 * Opens the personal center page of a forwarded post's author when a click arrives. The page gets
 * a user object built fresh from the item's bean at click time, using the item's activity. A click
 * while the item has no bean does nothing.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.drug.ui.main.drug_circle.personal_center.YDCirclePersonalCenterActivity;

class ForwardAuthorClickSubscriber extends SimpleSubscriber<Void> {

    final ForwardItem item;

    ForwardAuthorClickSubscriber(ForwardItem item) {
        this.item = item;
    }

    @Override
    public void onNext(Void aVoid) {
        onAuthorClicked(aVoid);
    }

    public void onAuthorClicked(Void aVoid) {
        if (item.bean != null) {
            CircleUserBean circleUser = new CircleUserBean(item.bean);
            YDCirclePersonalCenterActivity.start(
                    item.activity,
                    circleUser);
        }
    }
}
