/*
 * Carries an int type, a circle, and a callback with one method, onFinish, for receivers to call.
 * All three are stored as passed.
 */
package com.zensalio.drug.event;

import com.zensalio.api.model.CircleBean;

public class CircleForwardEvent {

  private int type;

  private CircleBean circle;
  private CircleActionCallback callback;

  public interface CircleActionCallback {
    void onFinish();
  }

  public CircleForwardEvent(int type, CircleBean circle, CircleActionCallback callback) {
    this.type = type;
    this.circle = circle;
    this.callback = callback;
  }

  public int getType() {
    return type;
  }

  public CircleBean getCircle() {
    return circle;
  }

  public CircleActionCallback getCallback() {
    return callback;
  }
}
