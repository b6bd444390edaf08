/*
 * Forwards each debounced click to setIvNewpassEye on the password activity, passing the clicked
 * view through so the activity can act on that exact view.
 */
package com.zensalio.drug.user.change;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePassEyeClickListener extends DebouncingOnClickListener {

  final YDUserChangePassActivity_ViewBinding binding;

  final YDUserChangePassActivity activity;

  ChangePassEyeClickListener(YDUserChangePassActivity_ViewBinding binding,
      YDUserChangePassActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setIvNewpassEye(view);
  }
}
