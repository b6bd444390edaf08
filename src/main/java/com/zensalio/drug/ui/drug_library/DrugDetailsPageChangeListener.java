/*
 * Records each page change on the activity, moving currentPosition into previousPosition before
 * storing the new index, and calls setupMakeViewPager each time page 1 is selected.
 */
package com.zensalio.drug.ui.drug_library;

import com.android.customviews.viewpager.LazyViewPager;

class DrugDetailsPageChangeListener extends LazyViewPager.LazyPageChangeListener {

  final DrugDetailsActivity activity;

  DrugDetailsPageChangeListener(DrugDetailsActivity activity) {
    this.activity = activity;
  }

  @Override public void onPageSelected(int position) {
    activity.previousPosition = activity.currentPosition;
    activity.currentPosition = position;
    if (activity.currentPosition == 1) {
      activity.setupMakeViewPager();
    }
  }
}
