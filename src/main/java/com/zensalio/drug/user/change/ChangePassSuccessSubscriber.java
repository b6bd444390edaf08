/*
 * Treats each emitted item as a Void signal and calls submit on the password activity, so the
 * value itself never matters.
 */
package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;

class ChangePassSuccessSubscriber extends SimpleSubscriber {

  final YDUserChangePassActivity activity;

  ChangePassSuccessSubscriber(YDUserChangePassActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object data) {
    handleSuccess((Void) data);
  }

  public void handleSuccess(Void ignored) {
    activity.submit();
  }
}
