/*
 * Click listener that passes its activity and the clicked view to the static finishOnBackClick of
 * the web image preview activity.
 */
package com.zensalio.drug.ui.newsdetail;

import android.view.View;

/**
 * Forwards every click to the preview activity's finishOnBackClick with the clicked view.
 */
final class ImagePreviewClickListener implements View.OnClickListener {
  private final NewsDetailWebImagePreViewActivity activity;

  private ImagePreviewClickListener(NewsDetailWebImagePreViewActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewsDetailWebImagePreViewActivity activity) {
    return new ImagePreviewClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    NewsDetailWebImagePreViewActivity.finishOnBackClick(activity, view);
  }
}
