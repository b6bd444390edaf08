/*
 * Debounced Butter Knife click listener that the view binding attaches to the btn_yanzhengma view;
 * each accepted click calls setBtnYanzhengma on the screen and passes the clicked view along.
 */
package com.zensalio.drug.user.forget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPassYanzhengmaClick extends DebouncingOnClickListener {
  final YDforgotPassResetPass_ViewBinding binding;

  final YDforgotPassResetPass pass;

  ResetPassYanzhengmaClick(YDforgotPassResetPass_ViewBinding viewBinding,
                               YDforgotPassResetPass fragment) {
    super();
    binding = viewBinding;
    pass = fragment;
  }

  @Override
  public void doClick(View view) {
    pass.setBtnYanzhengma(view);
  }
}
