/*
 * Binds a news detail activity into a plain click listener; each click passes that activity and
 * the view to a static handler. create is the only way to build one.
 */
package com.zensalio.drug.ui.newsdetail;

import android.view.View;

/**
 * Forwards clicks, with its activity, to YDNewsDetailActivity.onCloseClick.
 */
final class ShareClickListener implements View.OnClickListener {
  private final YDNewsDetailActivity activity;

  private ShareClickListener(YDNewsDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(YDNewsDetailActivity activity) {
    return new ShareClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    YDNewsDetailActivity.onCloseClick(activity, view);
  }
}
