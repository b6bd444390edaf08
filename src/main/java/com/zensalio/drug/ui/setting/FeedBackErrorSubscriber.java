/*
 * Subscriber whose selfRef and data go to the SimpleSubscriber constructor. Emitted strings go to
 * onFeedBackResult, and on completion it hides the keyboard for the activity's selfRef.
 */
package com.zensalio.drug.ui.setting;

import android.support.v7.app.AppCompatActivity;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.util.KeyboardHelper;

class FeedBackErrorSubscriber extends SimpleSubscriber<String> {

  final FeedBackActivity activity;

  FeedBackErrorSubscriber(FeedBackActivity activity, AppCompatActivity selfRef,
      Data data) {
    super(selfRef, data);
    this.activity = activity;
  }

  @Override public void onNext(String result) {
    onFeedBackResult(result);
  }

  @Override public void onCompleted() {
    // The superclass completion handling runs before the keyboard is hidden.
    super.onCompleted();
    KeyboardHelper.hideKeyboard(activity.selfRef);
  }

  void onFeedBackResult(String result) {
  }
}
