/*
 * Handles a share signal from the bottom bar. When the bar holds a circle, it records the forward
 * in analytics and tracking and then opens the share screen, or shows a toast instead if the
 * original post is deleted. With no circle set, nothing is logged or shown.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.activity.YDPostShareActivity;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.util.TrackingEvents;

class ShareCircleSubscriber extends SimpleSubscriber<Void> {
  final CircleDetailBottomBar bar;

  ShareCircleSubscriber(CircleDetailBottomBar bar) {
    this.bar = bar;
  }

  @Override
  public void onNext(final Void aVoid) {
    shareCircle(aVoid);
  }

  public void shareCircle(final Void aVoid) {
    // circleBean is read at click time, so it reflects whatever circle the bar holds then.
    if (bar.circleBean != null) {
      // The forward is logged before the deleted check, so it is recorded even when sharing does
      // not start.
      AnalyticsUtil.logCircleForward(bar.context, bar.circleBean.mId);
      TrackingEvents.trackCircleForward(bar.circleBean.mId);
      if (!bar.circleBean.isOriginalDelete()) {
        YDPostShareActivity.start(bar.context, bar.circleBean);
      } else {
        ToastUtil.show(bar.context, UiThreadUtils.getString(R.string.circle_comment_has_deleted));
      }
    }
  }
}
