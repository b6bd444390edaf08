/*
 * Acts the same way as PhotoChangeSubscriber: each emitted value is cast to Void and makes the
 * activity call showPhotoSheet.
 */
package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;

class PhotoRefreshSubscriber extends SimpleSubscriber {
  final YDUserChangePhotoActivity activity;

  PhotoRefreshSubscriber(YDUserChangePhotoActivity activity) {

    this.activity = activity;
  }

  @Override
  public void onNext(Object click) {
    onPhotoUpdated((Void) click);
  }

  public void onPhotoUpdated(Void ignored) {
    activity.showPhotoSheet();
  }
}
