/*
 * Click handler set on each route image that calls the adapter's goToImageDetail. That opens the
 * detail screen for the URL stored in the image's tag.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import android.view.View;

final class DrugMakePagerClickListener implements View.OnClickListener {

  private final DrugMakePagerAdapter adapter;

  private DrugMakePagerClickListener(DrugMakePagerAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(DrugMakePagerAdapter adapter) {
    return new DrugMakePagerClickListener(adapter);
  }

  @Override public void onClick(View view) {
    adapter.goToImageDetail(view);
  }
}
