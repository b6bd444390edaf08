/*
 * Carries a circle with a comment response object and the comment bean itself, each stored as
 * passed.
 */
package com.zensalio.drug.event;

import com.zensalio.api.model.CircleBean;
import com.zensalio.api.model.CommentBean;
import com.zensalio.api.model.CommentJson;

public class CircleCommentEvent {

  private CircleBean circle;
  private CommentJson commentJson;
  private CommentBean comment;

  /**
   * No argument is checked, so any getter may return null.
   */
  public CircleCommentEvent(CircleBean circle, CommentJson commentJson, CommentBean comment) {
    this.circle = circle;
    this.commentJson = commentJson;
    this.comment = comment;
  }

  public CircleBean getCircle() {
    return circle;
  }

  public CommentJson getCommentJson() {
    return commentJson;
  }

  public CommentBean getComment() {
    return comment;
  }
}
