package com.zensalio.drug.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zensalio.drug.manager.AccountSetter;

/**
 * Sets the push alias the message carries and reports it to the screen's alias callback.
 */
final class AliasHandler extends Handler {

    private final AppStartActivity activity;

    AliasHandler(AppStartActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String alias = (String) msg.obj;
        AccountSetter.setAlias(alias);
        activity.aliasCallback.gotResult(0, alias, null);
    }
}
