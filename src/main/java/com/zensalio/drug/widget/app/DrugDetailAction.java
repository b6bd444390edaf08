/*
 * Rx action that opens the drug details screen for each emitted value. It casts the value to
 * DrugModel and uses the context of the PicLooperView it was built for.
 */
package com.zensalio.drug.widget.app;

import com.zensalio.api.model.DrugModel;
import com.zensalio.drug.ui.drug_library.DrugDetailsActivity;

import rx.functions.Action1;

final class DrugDetailAction implements Action1 {
  private final PicLooperView view;

  private DrugDetailAction(PicLooperView view) {
    this.view = view;
  }

  public static Action1 create(PicLooperView view) {
    return new DrugDetailAction(view);
  }

  @Override
  public void call(Object drug) {
    DrugDetailsActivity.start(view.context, (DrugModel) drug);
  }
}
