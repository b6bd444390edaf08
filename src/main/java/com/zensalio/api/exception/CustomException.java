/*
 * Unchecked exception pairing an int code with a message. The message is kept only in mMsg and not
 * passed to super, so getMessage() returns null and callers must use getMsg().
 */
package com.zensalio.api.exception;

public class CustomException extends RuntimeException {


    private final int mCode;
    private final String mMsg;

    public CustomException(int res, String msg) {
        this.mCode = res;
        this.mMsg = msg;
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }


}
