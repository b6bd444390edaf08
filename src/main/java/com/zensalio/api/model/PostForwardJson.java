package com.zensalio.api.model;

/**
 * Reply of publish, newsinforPushByUser and newsinforshare. Code 0 is success; 905 means the
 * account is logged in on another device.
 */
public class PostForwardJson {

    public int code;
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
