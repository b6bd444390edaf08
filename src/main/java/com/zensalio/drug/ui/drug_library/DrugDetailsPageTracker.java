package com.zensalio.drug.ui.drug_library;

import android.support.v4.view.ViewPager;

class DrugDetailsPageTracker extends ViewPager.SimpleOnPageChangeListener {

  final DrugDetailsActivity activity;

  DrugDetailsPageTracker(DrugDetailsActivity activity) {
    this.activity = activity;
  }

  @Override public void onPageSelected(int position) {
    // Keeps the previously selected sub-page in previousSubPosition before recording the new one.
    activity.previousSubPosition = activity.currentSubPosition;
    activity.currentSubPosition = position;
  }
}
