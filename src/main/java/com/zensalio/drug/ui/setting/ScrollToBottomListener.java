/*
 * One-shot global layout listener for the feedback screen: it posts ScrollToBottomRunnable with a
 * 300L delay, then removes itself from the decor view's observer so later layouts post nothing.
 */
package com.zensalio.drug.ui.setting;

import android.view.ViewTreeObserver;

import com.android.common.util.UiThreadUtils;

class ScrollToBottomListener implements ViewTreeObserver.OnGlobalLayoutListener {

  final FeedBackActivity activity;

  ScrollToBottomListener(FeedBackActivity activity) {
    this.activity = activity;
  }

  @Override public void onGlobalLayout() {
    UiThreadUtils.postDelayed(ScrollToBottomRunnable.of(this), 300L);
    activity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
  }
}
