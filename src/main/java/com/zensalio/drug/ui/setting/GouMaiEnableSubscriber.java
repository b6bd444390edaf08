/*
 * Enables or disables the FeedBackGouMaiActivity's _feedDoneButton from each emitted Boolean, so
 * the button follows the most recent value.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;

class GouMaiEnableSubscriber extends SimpleSubscriber<Boolean> {

  final FeedBackGouMaiActivity activity;

  GouMaiEnableSubscriber(FeedBackGouMaiActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Boolean result) {
    setSubmitEnabled(result);
  }

  void setSubmitEnabled(Boolean result) {
    activity._feedDoneButton.setEnabled(result);
  }
}
