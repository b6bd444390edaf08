/*
 * Turns each JPush tag, tag-check and alias result into one log line. All three callbacks hand
 * their text to the private record method, so every line has the same form: push, the sequence
 * number, the operation, then ok or the error code.
 */
package com.zensalio.drug.receiver;

import android.content.Context;

import com.android.common.util.Logger;

import cn.jpush.android.api.JPushMessage;

/**
 * Logs the outcome of each push tag and alias operation (error code 0 is success, anything else
 * the push service's error code).
 */
public class PushOperatorHandler {

    private static final PushOperatorHandler INSTANCE = new PushOperatorHandler();

    public static PushOperatorHandler getInstance() {
        return INSTANCE;
    }

    public void tagOperatorResult(Context context, JPushMessage message) {
        record("tags " + message.getTags(), message);
    }

    public void checkTagOperatorResult(Context context, JPushMessage message) {
        record("tag " + message.getCheckTag() + " bound " + message.getTagCheckStateResult(), message);
    }

    public void aliasOperatorResult(Context context, JPushMessage message) {
        record("alias " + message.getAlias(), message);
    }

    private void record(String what, JPushMessage message) {
        // For example, sequence 3 for alias u1 with error code 0 logs push 3 alias u1: ok; with
        // code 6002 it ends error 6002.
        Logger.info("push " + message.getSequence() + " " + what + ": " + (message.getErrorCode() == 0 ? "ok" : "error " + message.getErrorCode()));
    }
}
