/*
 * Shared stateless Rx filter that passes a drug model only when Utility.isDrugEmpty reports it
 * non-empty, so empty parse results never open a details screen.
 */
package com.zensalio.drug.widget.app;

import com.zensalio.api.model.DrugModel;
import com.zensalio.drug.util.Utility;

import rx.functions.Func1;

final class DrugModelFilter implements Func1 {
  private static final DrugModelFilter INSTANCE = new DrugModelFilter();

  private DrugModelFilter() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object drug) {
    return !Utility.isDrugEmpty((DrugModel) drug);
  }
}
