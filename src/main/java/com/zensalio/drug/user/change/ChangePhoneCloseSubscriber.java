/*
 * Each emitted Void signal calls submitChange on the phone activity; the emitted value itself is
 * ignored.
 */
package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;

class ChangePhoneCloseSubscriber extends SimpleSubscriber {

  final YDUserChangePhoneActivity activity;

  ChangePhoneCloseSubscriber(YDUserChangePhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object data) {
    handleClose((Void) data);
  }

  public void handleClose(Void ignored) {
    activity.submitChange();
  }
}
