/*
 * Click handler that forwards each click, with its view, to the landscape activity's onClick so
 * the activity dispatches it. Instances come only from create.
 */
package com.zensalio.drug.ui.drug_library;

import android.view.View;

final class DrugMakeLandSpaceClickListener implements View.OnClickListener {

  private final DrugMakeLandSpaceActivity activity;

  private DrugMakeLandSpaceClickListener(DrugMakeLandSpaceActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DrugMakeLandSpaceActivity activity) {
    return new DrugMakeLandSpaceClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onClick(view);
  }
}
