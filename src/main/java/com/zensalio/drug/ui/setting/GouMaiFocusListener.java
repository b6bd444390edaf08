/*
 * Forwards each focus change to the static FeedBackGouMaiActivity.onFocusChange, passing the bound
 * activity along with the view and the hasFocus flag.
 */
package com.zensalio.drug.ui.setting;

import android.view.View;

final class GouMaiFocusListener implements View.OnFocusChangeListener {

  private final FeedBackGouMaiActivity activity;

  private GouMaiFocusListener(FeedBackGouMaiActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener of(FeedBackGouMaiActivity activity) {
    return new GouMaiFocusListener(activity);
  }

  @Override public void onFocusChange(View v, boolean hasFocus) {
    FeedBackGouMaiActivity.onFocusChange(activity, v, hasFocus);
  }
}
