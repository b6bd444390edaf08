/*
 * Coded event carrying one drug model, stored final. The code is whatever the caller passes.
 */
package com.zensalio.drug.event;

import com.zensalio.api.model.DrugModel;

public class DrugEvent extends CodedEvent {

  private final DrugModel drug;

  public DrugEvent(int code, DrugModel drug) {
    super(code);
    this.drug = drug;
  }

  public DrugModel getDrug() {
    return drug;
  }
}
