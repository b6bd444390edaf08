/*
 * Subscriber to a click stream on the photo screen: each emitted value is cast to Void and makes
 * the activity open its photo sheet through showPhotoSheet.
 */
package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;

class PhotoChangeSubscriber extends SimpleSubscriber {
  final YDUserChangePhotoActivity activity;

  PhotoChangeSubscriber(YDUserChangePhotoActivity activity) {

    this.activity = activity;
  }

  @Override
  public void onNext(Object click) {
    onPhotoUploaded((Void) click);
  }

  public void onPhotoUploaded(Void ignored) {
    activity.showPhotoSheet();
  }
}
