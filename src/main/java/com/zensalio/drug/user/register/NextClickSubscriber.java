/*
 * Submits the typed code when Next is clicked, passing role "8" when the activity's action is
 * LOGIN and "3" otherwise.
 */
package com.zensalio.drug.user.register;

import com.rx.transformer.SimpleSubscriber;

class NextClickSubscriber extends SimpleSubscriber<Void> {
  final YDUserRegisterVerficodeActivity activity;

  NextClickSubscriber(YDUserRegisterVerficodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Void t) {
    onNextClicked(t);
  }
  public void onNextClicked(Void t) {
    // Any action other than LOGIN, null included, gives "3".
    String role = (activity.action == YDUserRegisterVerficodeActivity.ACTION.LOGIN ? "8" : "3");
    activity.submitVerficode(role);
  }
}
