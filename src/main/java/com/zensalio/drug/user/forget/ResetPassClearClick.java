/*
 * Debounced Butter Knife click listener that the view binding attaches to the verficode_clear
 * view; each accepted click calls setVerficodeClear on the captured screen.
 */
package com.zensalio.drug.user.forget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPassClearClick extends DebouncingOnClickListener {
  final YDforgotPassResetPass_ViewBinding binding;

  final YDforgotPassResetPass pass;

  ResetPassClearClick(YDforgotPassResetPass_ViewBinding viewBinding,
                          YDforgotPassResetPass fragment) {
    super();
    binding = viewBinding;
    pass = fragment;
  }

  @Override
  public void doClick(View view) {
    pass.setVerficodeClear();
  }
}
