/*
 * Forwards each focus change to the static FeedBackActivity.onContactFocusChange, passing the
 * bound activity along with the view and the hasFocus flag.
 */
package com.zensalio.drug.ui.setting;

import android.view.View;

final class FeedBackContactFocusListener implements View.OnFocusChangeListener {

  private final FeedBackActivity activity;

  private FeedBackContactFocusListener(FeedBackActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener of(FeedBackActivity activity) {
    return new FeedBackContactFocusListener(activity);
  }

  @Override public void onFocusChange(View v, boolean hasFocus) {
    FeedBackActivity.onContactFocusChange(activity, v, hasFocus);
  }
}
