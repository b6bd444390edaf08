package com.zensalio.drug.ui.main.drug_circle.personal_center;

import android.support.design.widget.AppBarLayout;

/**
 * Forwards every app bar offset change to onAppBarOffsetChanged, passing both the layout and the offset
 * unchanged.
 */
final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
  private final YDCirclePersonalCenterActivity activity;

  private AppBarOffsetListener(YDCirclePersonalCenterActivity activity) {
    this.activity = activity;
  }

  public static AppBarLayout.OnOffsetChangedListener create(YDCirclePersonalCenterActivity activity) {
    return new AppBarOffsetListener(activity);
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    this.activity.onAppBarOffsetChanged(appBarLayout, i);
  }
}
