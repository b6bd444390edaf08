/*
 * On each Void emission, passes the bottom view's context and current circleBean to
 * CircleActions.showActions.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.rx.transformer.SimpleSubscriber;

class ItemBottomCommentSubscriber extends SimpleSubscriber<Void> {
    final AdapterItemBottomView view;

    ItemBottomCommentSubscriber(AdapterItemBottomView adapterItemBottomView) {
        this.view = adapterItemBottomView;
    }

    @Override // com.rx.transformer.SimpleSubscriber
    public void onNext(Void v) {
        handleResult(v);
    }

    public void handleResult(Void v) {
        // The bean is read when the tap arrives, so a view rebound to a new item acts on that
        // item.
        CircleActions.showActions(this.view.context, this.view.circleBean);
    }
}
