/*
 * Carries a code and a circle user. isValid is true only for codes above zero, so the 0 posted by
 * StartupEventPoster counts as invalid.
 */
package com.zensalio.drug.event;

import com.zensalio.api.model.CircleUserBean;

public class CircleUserEvent {

  private final int code;
  private CircleUserBean circleUser;

  public CircleUserEvent(int code, CircleUserBean circleUser) {
    this.code = code;
    this.circleUser = circleUser;
  }

  public int getCode() {
    return code;
  }

  public boolean isValid() {
    return getCode() > 0;
  }

  public CircleUserBean getCircleUser() {
    return circleUser;
  }
}
