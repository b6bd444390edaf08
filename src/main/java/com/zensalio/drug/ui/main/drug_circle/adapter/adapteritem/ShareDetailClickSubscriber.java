/*
 * Opens the detail page of a shared post when a click arrives, using the item's activity and the
 * bean captured when this subscriber was created; the bean is not checked for null here.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;

class ShareDetailClickSubscriber extends SimpleSubscriber<Void> {

    final NewsShareItem item;
    final CircleBean bean;

    ShareDetailClickSubscriber(NewsShareItem item, CircleBean bean) {
        this.item = item;
        this.bean = bean;
    }

    @Override
    public void onNext(Void aVoid) {
        onDetailClicked(aVoid);
    }

    public void onDetailClicked(Void aVoid) {
        YDCircleDetailActivity.start(item.activity, bean);
    }
}
