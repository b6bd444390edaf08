/*
 * On each Void emission, opens the detail screen for the bean that the ForwardMomentView holds at
 * that moment.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;

class ForwardMomentDetailSubscriber extends SimpleSubscriber<Void> {
    final ForwardMomentView momentView;

    ForwardMomentDetailSubscriber(ForwardMomentView forwardMomentView) {
        this.momentView = forwardMomentView;
    }

    @Override // com.rx.transformer.SimpleSubscriber
    public void onNext(Void v) {
        handleResult(v);
    }

    public void handleResult(Void v) {
        // The bean is read from the view at emission time, not captured, so it follows the latest
        // binding. A null bean means the tap does nothing.
        if (this.momentView.bean != null) {
            YDCircleDetailActivity.start(this.momentView.context, this.momentView.bean);
        }
    }
}
