package com.zensalio.drug.user.change;

import com.zensalio.drug.user.sms.SmsCodeListener;

class ChangePhoneVerficodeCallback implements SmsCodeListener {

  final YDUserChangePhoneActivity activity;

  ChangePhoneVerficodeCallback(YDUserChangePhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCodeReceived(String p1) {
    if (activity.mEtRegisterVerficode != null) {
      activity.mEtRegisterVerficode.setText(p1);
      activity.mEtRegisterVerficode.post(ChangePhoneSelectionRunnable.create(this));
    }
  }
}
