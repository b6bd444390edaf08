/*
 * Pairs a content string with a comment bean. Both are stored as passed and returned by the
 * getters without checks.
 */
package com.zensalio.drug.event;

import com.zensalio.api.model.CommentBean;

public class CommentEvent {

    private String content;
    private CommentBean comment;

    public CommentEvent(String content, CommentBean comment) {
        this.content = content;
        this.comment = comment;
    }

    public String getContent() {
        return content;
    }

    public CommentBean getComment() {
        return comment;
    }
}
