/*
 * Pairs a circle with a post-forward result, plus a type that can be changed. The constructor
 * leaves the type at 0, which matches none of TYPE_1 to TYPE_4, until setType is called.
 */
package com.zensalio.drug.event;

import com.zensalio.api.model.CircleBean;
import com.zensalio.api.model.PostForwardJson;

public class PostForwardEvent {

  private CircleBean circle;
  private PostForwardJson postForward;

  public static final int TYPE_1 = 1;
  public static final int TYPE_2 = 2;
  public static final int TYPE_3 = 3;
  public static final int TYPE_4 = 4;

  private int type;

  public PostForwardEvent(CircleBean circle, PostForwardJson postForward) {
    this.circle = circle;
    this.postForward = postForward;
  }

  public int getType() {
    return type;
  }

  /**
   * Any int is accepted. Nothing limits the value to the constants.
   */
  public void setType(int type) {
    this.type = type;
  }

  public CircleBean getCircle() {
    return circle;
  }

  public PostForwardJson getPostForward() {
    return postForward;
  }
}
