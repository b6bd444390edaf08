/*
 * Click listener that passes its activity and the clicked view to the static finishOnBackClick of
 * the web image pager activity, so clicks close or leave that screen.
 */
package com.zensalio.drug.ui.newsdetail;

import android.view.View;

/**
 * Forwards every click to the pager activity's finishOnBackClick with the clicked view.
 */
final class ImageViewPagerClickListener implements View.OnClickListener {
  private final NewsDetailWebImageViewPagerActivity activity;

  private ImageViewPagerClickListener(NewsDetailWebImageViewPagerActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewsDetailWebImageViewPagerActivity activity) {
    return new ImageViewPagerClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    NewsDetailWebImageViewPagerActivity.finishOnBackClick(activity, view);
  }
}
