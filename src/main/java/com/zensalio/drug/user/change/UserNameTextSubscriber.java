/*
 * Subscriber for a text stream on the name-change screen: onNext casts each emitted value to
 * CharSequence, throwing ClassCastException on any other type, and hands it to onNameValidated.
 */
package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;

class UserNameTextSubscriber extends SimpleSubscriber {
  final YDChangeUserNameActivity activity;

  UserNameTextSubscriber(YDChangeUserNameActivity activity) {

    this.activity = activity;
  }

  @Override
  public void onNext(Object text) {
    onNameValidated((CharSequence) text);
  }

  public void onNameValidated(CharSequence charSequence) {

  }
}
