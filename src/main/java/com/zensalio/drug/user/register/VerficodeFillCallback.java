/*
 * Receives codes read from incoming SMS and writes them into the code field, then posts
 * SelectionEndRunnable so the cursor lands after the code.
 */
package com.zensalio.drug.user.register;

import com.zensalio.drug.user.sms.SmsCodeListener;

class VerficodeFillCallback implements SmsCodeListener {
  final YDUserRegisterVerficodeActivity activity;

  VerficodeFillCallback(YDUserRegisterVerficodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCodeReceived(String code) {
    // The view binding's unbind sets this field to null, so a code that arrives after unbind is
    // dropped instead of throwing.
    if (activity.mEtRegisterVerficode != null) {
      activity.mEtRegisterVerficode.setText(code);
      activity.mEtRegisterVerficode.post(SelectionEndRunnable.create(VerficodeFillCallback.this));
    }
  }
}
