/*
 * Subscriber to a click stream on the introduction screen: each emitted value is cast to Void and
 * makes the activity call submitIntroduce.
 */
package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;

class IntroduceRefreshSubscriber extends SimpleSubscriber {
  final YDChangeUserIntroduceActivity activity;

  IntroduceRefreshSubscriber(YDChangeUserIntroduceActivity activity) {

    this.activity = activity;
  }

  @Override
  public void onNext(Object click) {
    onIntroduceSaved((Void) click);
  }

  public void onIntroduceSaved(Void ignored) {
    activity.submitIntroduce();
  }
}
