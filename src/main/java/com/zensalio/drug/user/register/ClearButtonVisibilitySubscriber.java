/*
 * Takes whether the code field is non-empty, from the activity's text-change stream, and shows the
 * clear icon only if the field is also focused.
 */
package com.zensalio.drug.user.register;

import android.view.View;

import com.rx.transformer.SimpleSubscriber;

class ClearButtonVisibilitySubscriber extends SimpleSubscriber<Boolean> {
  final YDUserRegisterVerficodeActivity activity;

  ClearButtonVisibilitySubscriber(YDUserRegisterVerficodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Boolean t) {
    updateClearButton(t);
  }
  public void updateClearButton(Boolean t) {
    // GONE rather than INVISIBLE, so the hidden icon gives up its layout space; false or unfocused
    // hides it.
    activity.mRegisterVerficodeClear.setVisibility(t && activity.mEtRegisterVerficode.isFocused() ? View.VISIBLE : View.GONE);
  }
}
