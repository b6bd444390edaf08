/*
 * Subscriber to a click stream on the name-change screen: each emitted value is cast to Void and
 * makes the activity call submitUserName.
 */
package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;

class UserNameRefreshSubscriber extends SimpleSubscriber {
  final YDChangeUserNameActivity activity;

  UserNameRefreshSubscriber(YDChangeUserNameActivity activity) {

    this.activity = activity;
  }

  @Override
  public void onNext(Object click) {
    onNameSaved((Void) click);
  }

  public void onNameSaved(Void ignored) {
    activity.submitUserName();
  }
}
