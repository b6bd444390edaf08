/*
 * Binds a news detail activity into a plain click listener so that a static handler receives that
 * activity together with the clicked view. The constructor is private, so instances come only from
 * create.
 */
package com.zensalio.drug.ui.newsdetail;

import android.view.View;

/**
 * Forwards clicks, with its activity, to YDNewsDetailActivity.onCommentClick.
 */
final class NewsDetailClickListener implements View.OnClickListener {
  private final YDNewsDetailActivity activity;

  private NewsDetailClickListener(YDNewsDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(YDNewsDetailActivity activity) {
    return new NewsDetailClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    YDNewsDetailActivity.onCommentClick(activity, view);
  }
}
