package com.zensalio.drug.event;

import com.zensalio.api.model.CommentBean;

/**
 * A tap on a comment of a post; received as CommentEvent, content holding the post's key.
 */
public class CommentClickEvent extends CommentEvent {

    public CommentClickEvent(String content, CommentBean comment) {
        super(content, comment);
    }
}
