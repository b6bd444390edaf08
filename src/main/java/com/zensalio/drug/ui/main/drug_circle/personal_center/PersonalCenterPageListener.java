/*
 * Page-change listener for the personal-center pager. Only page selection is acted on. Scroll
 * progress and scroll-state callbacks do nothing.
 */
package com.zensalio.drug.ui.main.drug_circle.personal_center;

import android.support.v4.view.ViewPager;

class PersonalCenterPageListener implements ViewPager.OnPageChangeListener {
  final YDCirclePersonalCenterActivity activity;

  PersonalCenterPageListener(YDCirclePersonalCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // The read-limit tip is shown only when index 1 is selected. In PersonalCenterPagerAdapter
    // that index is the article tab.
    activity.updateReadLimitTip(position == 1);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
