/*
 * Empties the code field on each clear-icon click; the text-change stream then disables Next and
 * hides the icon.
 */
package com.zensalio.drug.user.register;

import com.rx.transformer.SimpleSubscriber;

class ClearInputSubscriber extends SimpleSubscriber<Void> {
  final YDUserRegisterVerficodeActivity activity;

  ClearInputSubscriber(YDUserRegisterVerficodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Void t) {
    onClearClicked(t);
  }
  public void onClearClicked(Void t) {
    activity.mEtRegisterVerficode.setText("");
  }
}
