/*
 * Fills an incoming SMS code into the verification field, then posts a runnable that moves the
 * cursor to the end of the new text.
 */
package com.zensalio.drug.user.change;

import com.zensalio.drug.user.sms.SmsCodeListener;

class ChangePhoneVerficodeCallback implements SmsCodeListener {

  final YDUserChangePhoneActivity activity;

  ChangePhoneVerficodeCallback(YDUserChangePhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCodeReceived(String code) {
    // The null check covers the view field being cleared, so a late code is dropped.
    if (activity.mEtRegisterVerficode != null) {
      activity.mEtRegisterVerficode.setText(code);
      activity.mEtRegisterVerficode.post(ChangePhoneSelectionRunnable.create(this));
    }
  }
}
