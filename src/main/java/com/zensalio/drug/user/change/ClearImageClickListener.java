/*
 * Debounced click listener for the name-change screen: each click that DebouncingOnClickListener
 * lets through calls the activity's onClearImgClick, whichever view was clicked.
 */
package com.zensalio.drug.user.change;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearImageClickListener extends DebouncingOnClickListener {
  final YDChangeUserNameActivity_ViewBinding binding;

  final YDChangeUserNameActivity activity;

  ClearImageClickListener(YDChangeUserNameActivity_ViewBinding binding, YDChangeUserNameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClearImgClick();
  }
}
