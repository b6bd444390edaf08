/*
 * Pairs a circle with its approve result. The fields are package-private, so code in the same
 * package can reassign them.
 */
package com.zensalio.drug.event;

import com.zensalio.api.model.ApproveJson;
import com.zensalio.api.model.CircleBean;

public class CircleApproveEvent {

  CircleBean circle;
  ApproveJson approve;

  public CircleApproveEvent(CircleBean circle, ApproveJson approve) {
    this.circle = circle;
    this.approve = approve;
  }

  public CircleBean getCircle() {
    return circle;
  }

  public ApproveJson getApprove() {
    return approve;
  }
}
