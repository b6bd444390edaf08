/*
 * Forwards each click to setEmailClear on the phone activity; as a DebouncingOnClickListener it
 * drops repeated taps that arrive before the first is handled.
 */
package com.zensalio.drug.user.change;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePhoneEmailClearListener extends DebouncingOnClickListener {

  final YDUserChangePhoneActivity_ViewBinding binding;

  final YDUserChangePhoneActivity activity;

  ChangePhoneEmailClearListener(YDUserChangePhoneActivity_ViewBinding binding,
      YDUserChangePhoneActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setEmailClear();
  }
}
