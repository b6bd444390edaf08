/*
 * Pairs a circle with its delete response. Both are stored as passed without checks, so either may
 * be null.
 */
package com.zensalio.drug.event;

import com.zensalio.api.model.CircleBean;
import com.zensalio.api.model.DeleteJson;

public class CircleDeleteEvent {

  private CircleBean circle;
  private DeleteJson deleteJson;

  public CircleDeleteEvent(CircleBean circle, DeleteJson deleteJson) {
    this.circle = circle;
    this.deleteJson = deleteJson;
  }

  public CircleBean getCircle() {
    return circle;
  }

  public DeleteJson getDeleteJson() {
    return deleteJson;
  }
}
