/*
 * Pairs a content string with a forward bean. Both are stored as passed and returned unchanged.
 */
package com.zensalio.drug.event;

import com.zensalio.api.model.ForwardBean;

public class ForwardEvent {

    private String content;
    private ForwardBean forward;

    public ForwardEvent(String content, ForwardBean forward) {
        this.content = content;
        this.forward = forward;
    }

    public String getContent() {
        return content;
    }

    public ForwardBean getForward() {
        return forward;
    }
}
