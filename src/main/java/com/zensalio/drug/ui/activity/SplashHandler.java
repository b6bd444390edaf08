package com.zensalio.drug.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zensalio.drug.manager.AccountSetter;

/**
 * Sets the push alias a message carries and reports it to the splash screen's alias callback.
 */
final class SplashHandler extends Handler {

    private final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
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
