/*
 * Forwards each focus change to the static FeedBackGouMaiActivity.onContactFocusChange, passing
 * the bound activity along with the view and the hasFocus flag.
 */
package com.zensalio.drug.ui.setting;

import android.view.View;

final class GouMaiContactFocusListener implements View.OnFocusChangeListener {

  private final FeedBackGouMaiActivity activity;

  private GouMaiContactFocusListener(FeedBackGouMaiActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener of(FeedBackGouMaiActivity activity) {
    return new GouMaiContactFocusListener(activity);
  }

  @Override public void onFocusChange(View v, boolean hasFocus) {
    FeedBackGouMaiActivity.onContactFocusChange(activity, v, hasFocus);
  }
}
