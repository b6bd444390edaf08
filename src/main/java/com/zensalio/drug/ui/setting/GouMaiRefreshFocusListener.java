/*
 * Forwards each focus change, with the view and hasFocus, to the static
 * FeedBackGouMaiActivity.onRefreshFocusChange for the bound activity, unlike GouMaiFocusListener,
 * which targets onFocusChange.
 */
package com.zensalio.drug.ui.setting;

import android.view.View;

final class GouMaiRefreshFocusListener implements View.OnFocusChangeListener {

  private final FeedBackGouMaiActivity activity;

  private GouMaiRefreshFocusListener(FeedBackGouMaiActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener of(FeedBackGouMaiActivity activity) {
    return new GouMaiRefreshFocusListener(activity);
  }

  @Override public void onFocusChange(View v, boolean hasFocus) {
    FeedBackGouMaiActivity.onRefreshFocusChange(activity, v, hasFocus);
  }
}
