package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;

class ChangePassTextSubscriber extends SimpleSubscriber {

  final YDUserChangePassActivity activity;

  ChangePassTextSubscriber(YDUserChangePassActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object p1) {
    handleText((CharSequence) p1);
  }

  public void handleText(CharSequence p1) {
  }
}
