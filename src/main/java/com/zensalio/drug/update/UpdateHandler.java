/*
 * Routes messages whose what is 1 to the checker's handleVersionCheck on this handler's Looper;
 * other messages are ignored.
 */
package com.zensalio.drug.update;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
    final UpdateChecker checker;

    UpdateHandler(final UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void handleMessage(final Message message) {
        if (message.what == 1) {
            this.checker.handleVersionCheck();
        }
    }
}
