/*
 * On each Void emission, opens the detail screen for a captured CircleBean, but only for a
 * logged-in user and only when the owning view is not selectable.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;

class DoubleItemLoginDetailSubscriber extends SimpleSubscriber<Void> {
    final CircleBean bean;
    final AdapterDoubleItemView view;

    DoubleItemLoginDetailSubscriber(AdapterDoubleItemView adapterDoubleItemView, CircleBean circleBean) {
        this.view = adapterDoubleItemView;
        this.bean = circleBean;
    }

    @Override // com.rx.transformer.SimpleSubscriber
    public void onNext(Void v) {
        handleResult(v);
    }

    public void handleResult(Void v) {
        // ensureLogin is called on every emission, whatever selectable holds. When it returns
        // false, the && skips reading selectable, and no detail screen opens.
        if (UserManager.getInstance().ensureLogin(this.view.context) && !this.view.selectable) {
            YDCircleDetailActivity.start(this.view.context, this.bean);
        }
    }
}
