/*
 * Pairs a circle user with the follow result for that user. Both references are final but are
 * stored unchecked.
 */
package com.zensalio.drug.event;

import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.FollowResultBean;

public class CircleFollowEvent {

  private final CircleUserBean circleUser;
  private final FollowResultBean followResult;

  public CircleFollowEvent(CircleUserBean circleUser, FollowResultBean followResult) {
    this.circleUser = circleUser;
    this.followResult = followResult;
  }

  public CircleUserBean getCircleUser() {
    return circleUser;
  }

  public FollowResultBean getFollowResult() {
    return followResult;
  }
}
