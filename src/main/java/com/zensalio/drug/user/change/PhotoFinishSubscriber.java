/*
 * Subscriber to a click stream on the photo screen: each emitted value is cast to Void and closes
 * the activity by calling finish.
 */
package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;

class PhotoFinishSubscriber extends SimpleSubscriber {
  final YDUserChangePhotoActivity activity;

  PhotoFinishSubscriber(YDUserChangePhotoActivity activity) {

    this.activity = activity;
  }

  @Override
  public void onNext(Object click) {
    onPhotoSavedFinish((Void) click);
  }

  public void onPhotoSavedFinish(Void ignored) {
    activity.finish();
  }
}
