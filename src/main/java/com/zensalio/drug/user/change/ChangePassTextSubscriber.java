/*
 * Rx subscriber that casts each emitted item to CharSequence and passes it to handleText with the
 * captured activity available.
 */
package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;

class ChangePassTextSubscriber extends SimpleSubscriber {

  final YDUserChangePassActivity activity;

  ChangePassTextSubscriber(YDUserChangePassActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object data) {
    handleText((CharSequence) data);
  }

  public void handleText(CharSequence text) {
  }
}
