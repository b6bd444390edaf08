/*
 * Wraps one circle in a package-private field that code in the same package can reassign.
 */
package com.zensalio.drug.event;

import com.zensalio.api.model.CircleBean;

public class CircleEvent {

  CircleBean circle;

  public CircleEvent(CircleBean circle) {
    this.circle = circle;
  }

  public CircleBean getCircle() {
    return circle;
  }
}
