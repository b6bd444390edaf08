package com.zensalio.drug.ui.newsdetail;

import android.view.View;

/**
 * One shared instance, since it holds no state; clicks go to
 * YDNewsDetailActivity.lambda$initViews$4.
 */
final class ViewClickListener implements View.OnClickListener {
  private static final ViewClickListener INSTANCE = new ViewClickListener();

  private ViewClickListener() {
  }

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(View view) {
    YDNewsDetailActivity.lambda$initViews$4(view);
  }
}
