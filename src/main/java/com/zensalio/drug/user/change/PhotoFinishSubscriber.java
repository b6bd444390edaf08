package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;

class PhotoFinishSubscriber extends SimpleSubscriber {
  final YDUserChangePhotoActivity activity;

  PhotoFinishSubscriber(YDUserChangePhotoActivity activity) {

    this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    // Only null passes a cast to Void, and each emission finishes the activity.
    onPhotoSavedFinish((Void) o);
  }

  public void onPhotoSavedFinish(Void ignored) {
    activity.finish();
  }
}
