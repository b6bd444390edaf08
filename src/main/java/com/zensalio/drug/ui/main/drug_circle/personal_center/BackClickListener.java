/*
 * Click listener for the back view that sends a click to the activity's onBackPressed.
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so quick double taps trigger
 * at most one back press.
 */
package com.zensalio.drug.ui.main.drug_circle.personal_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final YDCirclePersonalCenterActivity_ViewBinding binding;

  final YDCirclePersonalCenterActivity activity;

  BackClickListener(YDCirclePersonalCenterActivity_ViewBinding binding,
      YDCirclePersonalCenterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onBackPressed();
  }
}
