/*
 * Extends butterknife's DebouncingOnClickListener, so rapid repeat clicks are collapsed, and each
 * accepted click calls setIbEmailClear on the feedback activity.
 */
package com.zensalio.drug.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmailClearClickListener extends DebouncingOnClickListener {

  final FeedBackActivity_ViewBinding binding;
  final FeedBackActivity activity;

  EmailClearClickListener(FeedBackActivity_ViewBinding binding, FeedBackActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.setIbEmailClear();
  }
}
