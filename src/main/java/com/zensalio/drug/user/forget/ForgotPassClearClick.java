/*
 * Butter Knife debounced click listener that keeps the activity's view binding and the activity,
 * and forwards each click that passes the debounce to setVerficodeClear.
 */
package com.zensalio.drug.user.forget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPassClearClick extends DebouncingOnClickListener {
  final YDForgotPassActivity_ViewBinding binding;

  final YDForgotPassActivity activity;

  ForgotPassClearClick(YDForgotPassActivity_ViewBinding viewBinding,
                           YDForgotPassActivity forgotPassActivity) {
    super();
    binding = viewBinding;
    this.activity = forgotPassActivity;
  }

  @Override
  public void doClick(View view) {
    activity.setVerficodeClear();
  }
}
