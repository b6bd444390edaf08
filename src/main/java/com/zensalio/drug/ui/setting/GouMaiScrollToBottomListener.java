/*
 * One-shot global layout listener: on its first callback it posts GouMaiScrollToBottomRunnable
 * with a 300L delay.
 */
package com.zensalio.drug.ui.setting;

import android.view.ViewTreeObserver;

import com.android.common.util.UiThreadUtils;

class GouMaiScrollToBottomListener implements ViewTreeObserver.OnGlobalLayoutListener {

  final FeedBackGouMaiActivity activity;

  GouMaiScrollToBottomListener(FeedBackGouMaiActivity activity) {
    this.activity = activity;
  }

  @Override public void onGlobalLayout() {
    UiThreadUtils.postDelayed(GouMaiScrollToBottomRunnable.of(this), 300L);
    // It then unregisters itself so that later layout passes do not post more scrolls.
    activity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
  }
}
