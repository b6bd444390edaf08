package com.zensalio.drug.event;

import com.zensalio.api.model.CommentBean;

/**
 * A comment of a post was deleted on the server. commentId carries the server's total (the
 * action type CircleBean.deleteComment takes), commentIndex the deleted comment.
 */
public class CommentDeleteEvent {

    private final String circleId;
    private final CommentBean comment;
    private final int total;

    public CommentDeleteEvent(String circleId, CommentBean comment, int total) {
        this.circleId = circleId;
        this.comment = comment;
        this.total = total;
    }

    public String getCircleId() {
        return circleId;
    }

    public int getCommentId() {
        return total;
    }

    public CommentBean getCommentIndex() {
        return comment;
    }
}
