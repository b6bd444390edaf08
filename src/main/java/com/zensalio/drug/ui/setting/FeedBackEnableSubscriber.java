/*
 * Sets the enabled state of the feedback activity's _feedDoneButton from each emitted Boolean, so
 * the button follows the latest validation result.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;

class FeedBackEnableSubscriber extends SimpleSubscriber<Boolean> {

  final FeedBackActivity activity;

  FeedBackEnableSubscriber(FeedBackActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Boolean result) {
    setSubmitEnabled(result);
  }

  void setSubmitEnabled(Boolean result) {
    activity._feedDoneButton.setEnabled(result);
  }
}
