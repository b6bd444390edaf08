/*
 * Click handler that hands the clicked view and the DrugMakeData array it was built with to the
 * fragment's goToMakeDetaliPage. Instances come only from create.
 */
package com.zensalio.drug.ui.drug_library;

import android.view.View;

import com.bean.DrugMakeData;

final class DrugMakeClickListener implements View.OnClickListener {

  private final DrugMakeFragment fragment;
  private final DrugMakeData[] datas;

  private DrugMakeClickListener(DrugMakeFragment fragment, DrugMakeData[] datas) {
    this.fragment = fragment;
    this.datas = datas;
  }

  public static View.OnClickListener create(DrugMakeFragment fragment, DrugMakeData[] datas) {
    return new DrugMakeClickListener(fragment, datas);
  }

  @Override public void onClick(View view) {
    fragment.goToMakeDetaliPage(datas,view);
  }
}
