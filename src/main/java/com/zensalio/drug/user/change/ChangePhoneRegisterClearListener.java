/*
 * Forwards each click to setRegisterVerficodeClear on the phone activity; as a
 * DebouncingOnClickListener it drops repeated taps that arrive before the first is handled.
 */
package com.zensalio.drug.user.change;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePhoneRegisterClearListener extends DebouncingOnClickListener {

  final YDUserChangePhoneActivity_ViewBinding binding;

  final YDUserChangePhoneActivity activity;

  ChangePhoneRegisterClearListener(YDUserChangePhoneActivity_ViewBinding binding,
      YDUserChangePhoneActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setRegisterVerficodeClear();
  }
}
