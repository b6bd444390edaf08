/*
 * Gives the follow-count and fans-count text views the same width by widening the narrower one to
 * the wider one's measured width. It must run after both views are measured.
 */
package com.zensalio.drug.ui.main.drug_circle.personal_center;

import android.view.ViewGroup;

class TabWidthSyncRunnable implements Runnable {
  final YDCirclePersonalCenterActivity activity;

  TabWidthSyncRunnable(YDCirclePersonalCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    int followNum = activity.mTvFollowNum.getMeasuredWidth();
    int fansNum = activity.mTvFansNum.getMeasuredWidth();
    ViewGroup.LayoutParams followNumParams = activity.mTvFollowNum.getLayoutParams();
    ViewGroup.LayoutParams fansNumParams = activity.mTvFansNum.getLayoutParams();
    // Example: follow is 120 px and fans is 80 px, so fans is set to 120. Equal widths, including
    // both 0 before measuring, change nothing.
    if (followNum > fansNum) {
      fansNumParams.width = followNum;
      activity.mTvFansNum.setLayoutParams(fansNumParams);
    }
    if (fansNum > followNum) {
      followNumParams.width = fansNum;
      activity.mTvFollowNum.setLayoutParams(followNumParams);
    }
  }
}
