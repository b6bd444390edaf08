/*
 * Click handler that forwards every click straight to the DrugMakeDetailActivity's own onClick, so
 * the activity decides what the clicked view does. It is built only through create.
 */
package com.zensalio.drug.ui.drug_library;

import android.view.View;

final class DrugMakeDetailClickListener implements View.OnClickListener {

  private final DrugMakeDetailActivity activity;

  private DrugMakeDetailClickListener(DrugMakeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DrugMakeDetailActivity activity) {
    return new DrugMakeDetailClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onClick(view);
  }
}
