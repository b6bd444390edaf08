/*
 * Calls submitFeedback on the bound FeedBackGouMaiActivity for each emitted event and ignores the
 * Void value itself.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;

class GouMaiDoneSubscriber extends SimpleSubscriber<Void> {

  final FeedBackGouMaiActivity activity;

  GouMaiDoneSubscriber(FeedBackGouMaiActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Void result) {
    onSubmitted(result);
  }

  void onSubmitted(Void result) {
    activity.submitFeedback();
  }
}
