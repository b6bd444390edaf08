/*
 * Handles each approve signal from a CircleDetailBottomBar. When the bar holds a circle, it
 * records the approval in analytics and tracking. It then passes the bar's context and circle to
 * CircleActions.approveCircle, which chooses between sending the request and opening the detail
 * screen.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.util.TrackingEvents;

class ApproveActionSubscriber extends SimpleSubscriber<Void> {
  final CircleDetailBottomBar bar;

  ApproveActionSubscriber(final CircleDetailBottomBar bar) {
    this.bar = bar;
  }

  @Override
  public void onNext(final Void aVoid) {
    approveAction(aVoid);
  }

  public void approveAction(final Void aVoid) {
    // approveCircle checks the bean itself; the logging needs one first.
    if (bar.circleBean != null) {
      AnalyticsUtil.logCircleApproved(bar.context, bar.circleBean.mId);
      TrackingEvents.trackCircleApproved(bar.circleBean.mId);
    }
    CircleActions.approveCircle(bar.context, bar.circleBean);
  }
}
