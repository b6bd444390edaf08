/*
 * Calls submitFeedback on the feedback activity for each emitted event; the Void value carries no
 * data and is ignored.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;

class FeedBackDoneSubscriber extends SimpleSubscriber<Void> {

  final FeedBackActivity activity;

  FeedBackDoneSubscriber(FeedBackActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Void result) {
    onSubmitted(result);
  }

  void onSubmitted(Void result) {
    activity.submitFeedback();
  }
}
