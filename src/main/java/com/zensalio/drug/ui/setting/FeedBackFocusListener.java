/*
 * Forwards each focus change, with the view and the hasFocus flag, to the static
 * FeedBackActivity.onFocusChange, passing the bound activity as the first argument.
 */
package com.zensalio.drug.ui.setting;

import android.view.View;

final class FeedBackFocusListener implements View.OnFocusChangeListener {

  private final FeedBackActivity activity;

  private FeedBackFocusListener(FeedBackActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener of(FeedBackActivity activity) {
    return new FeedBackFocusListener(activity);
  }

  @Override public void onFocusChange(View v, boolean hasFocus) {
    FeedBackActivity.onFocusChange(activity, v, hasFocus);
  }
}
