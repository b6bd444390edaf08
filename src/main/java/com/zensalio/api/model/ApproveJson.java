package com.zensalio.api.model;

/**
 * Reply of favor, which toggles the approval of a post: action 1 approved it, action 2 took the
 * approval back.
 */
public class ApproveJson {

    public static final int ACTION_APPROVE = 1;
    public static final int ACTION_UNAPPROVE = 2;

    public int code;
    public String message;
    public int action;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public boolean isApprove() {
        return action == ACTION_APPROVE;
    }

    public boolean isUnApprove() {
        return action == ACTION_UNAPPROVE;
    }
}
