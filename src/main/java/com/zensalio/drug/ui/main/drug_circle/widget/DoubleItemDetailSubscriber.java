/*
 * On each Void emission, opens the detail screen for one CircleBean, using the context of the
 * AdapterDoubleItemView it was built with.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;

class DoubleItemDetailSubscriber extends SimpleSubscriber<Void> {
    final CircleBean bean;
    final AdapterDoubleItemView view;

    DoubleItemDetailSubscriber(AdapterDoubleItemView adapterDoubleItemView, CircleBean circleBean) {
        this.view = adapterDoubleItemView;
        this.bean = circleBean;
    }

    @Override // com.rx.transformer.SimpleSubscriber
    public void onNext(Void v) {
        handleResult(v);
    }

    public void handleResult(Void v) {
        // Unlike DoubleItemLoginDetailSubscriber, there is no login or selectable check here, so
        // every emission starts the activity again.
        YDCircleDetailActivity.start(this.view.context, this.bean);
    }
}
