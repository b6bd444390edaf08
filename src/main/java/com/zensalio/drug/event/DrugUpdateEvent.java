/*
 * Same shape as DrugEvent, a code plus a final drug model, but a distinct type.
 */
package com.zensalio.drug.event;

import com.zensalio.api.model.DrugModel;

public class DrugUpdateEvent extends CodedEvent {

  private final DrugModel drug;

  public DrugUpdateEvent(int code, DrugModel drug) {
    super(code);
    this.drug = drug;
  }

  public DrugModel getDrug() {
    return drug;
  }
}
