/*
 * Debounced click listener for the change-email screen: each click that DebouncingOnClickListener
 * lets through calls the activity's setEmailClear, whichever view was clicked.
 */
package com.zensalio.drug.user.change;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmailClearClickListener extends DebouncingOnClickListener {
  final YDUserChangeEmailActivity_ViewBinding binding;

  final YDUserChangeEmailActivity activity;

  EmailClearClickListener(YDUserChangeEmailActivity_ViewBinding binding, YDUserChangeEmailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.setEmailClear();
  }
}
