package com.zensalio.api.model;

/**
 * Reply of the comment call. Code 0 is success; 905 means the account is logged in on another
 * device.
 */
public class CommentJson {

    public int code;
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isCommentSuccess() {
        return code == 0;
    }
}
