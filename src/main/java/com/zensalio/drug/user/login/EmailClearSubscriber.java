/*
 * An Rx subscriber that shows the email clear button only while the email field has text and also
 * holds focus, and hides it otherwise. Focus is read at emission time, so text arriving while the
 * field is unfocused hides the button.
 */
package com.zensalio.drug.user.login;

import android.view.View;

import com.rx.transformer.SimpleSubscriber;

class EmailClearSubscriber extends SimpleSubscriber<Boolean> {
  final YDThirdVerifyPhoneActivity activity;

  EmailClearSubscriber(YDThirdVerifyPhoneActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Boolean hasText) {
    updateEmailClear(hasText);
  }

  public void updateEmailClear(Boolean hasText) {
    activity.mEmailClear.setVisibility(
        hasText && activity.mUseremailEdittext.isFocused() ? View.VISIBLE : View.GONE);
  }
}
