/*
 * On each event from the account security screen, starts the change-password screen from that
 * screen's self reference, with no login check before it.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.user.change.YDUserChangePassActivity;

class ChangePasswordSubscriber extends SimpleSubscriber<Void> {

  final AccountSecurityActivity activity;

  ChangePasswordSubscriber(AccountSecurityActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Void result) {
    openChangePassword(result);
  }

  void openChangePassword(Void result) {
    YDUserChangePassActivity.start(activity.self);
  }
}
