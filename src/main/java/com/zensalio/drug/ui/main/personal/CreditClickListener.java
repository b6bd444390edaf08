/*
 * Forwards each view click to the static YDCreditActivity.handleClick, along with the activity it
 * was built with. The handler therefore needs no captured state of its own.
 */
package com.zensalio.drug.ui.main.personal;

import android.view.View;

final class CreditClickListener implements View.OnClickListener {
  private final YDCreditActivity activity;

  private CreditClickListener(YDCreditActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(YDCreditActivity activity) {
    return new CreditClickListener(activity);
  }

  @Override public void onClick(View v) {
    YDCreditActivity.handleClick(activity, v);
  }
}
