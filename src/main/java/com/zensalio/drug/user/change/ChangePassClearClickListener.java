/*
 * Forwards each click to setVerficodeClear on the password activity; as a
 * DebouncingOnClickListener it drops repeated taps that arrive before the first one has been
 * handled.
 */
package com.zensalio.drug.user.change;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePassClearClickListener extends DebouncingOnClickListener {

  final YDUserChangePassActivity_ViewBinding binding;

  final YDUserChangePassActivity activity;

  ChangePassClearClickListener(YDUserChangePassActivity_ViewBinding binding,
      YDUserChangePassActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setVerficodeClear();
  }
}
