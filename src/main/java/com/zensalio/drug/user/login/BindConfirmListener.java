/*
 * A dialog button listener that, when clicked, submits the captured phone number through the
 * verify-phone activity held by the bind-result subscriber. It ignores which dialog or button
 * fired it.
 */
package com.zensalio.drug.user.login;

import android.content.DialogInterface;

final class BindConfirmListener implements DialogInterface.OnClickListener {
  private final PhoneBindResultSubscriber bindSubscriber;
  private final String phone;

  private BindConfirmListener(PhoneBindResultSubscriber bindSubscriber, String phone) {
    this.bindSubscriber = bindSubscriber;
    this.phone = phone;
  }

  public static DialogInterface.OnClickListener create(PhoneBindResultSubscriber bindSubscriber,
      String phone) {
    return new BindConfirmListener(bindSubscriber, phone);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    bindSubscriber.activity.submitVerifyCode(phone);
  }
}
