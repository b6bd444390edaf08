/*
 * An Rx subscriber that enables or disables the login activity's done button to match each emitted
 * Boolean. The button follows the most recent emission.
 */
package com.zensalio.drug.user.login;

import com.rx.transformer.SimpleSubscriber;

class DoneButtonSubscriber extends SimpleSubscriber<Boolean> {
  final YDUserLoginActivity activity;

  DoneButtonSubscriber(YDUserLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Boolean enabled) {
    updateDoneState(enabled);
  }

  public void updateDoneState(Boolean enabled) {
    activity.mDone.setEnabled(enabled);
  }
}
