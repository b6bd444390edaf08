package com.zensalio.drug.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zensalio.drug.manager.AccountSetter;

import java.util.function.Supplier;

import cn.jpush.android.api.TagAliasCallback;

/**
 * Sets the push alias the message carries and reports it to the screen's alias callback (read
 * when the message arrives).
 */
public final class AliasHandler extends Handler {

    private final Supplier<TagAliasCallback> aliasCallback;

    public AliasHandler(Supplier<TagAliasCallback> aliasCallback) {
        super(Looper.getMainLooper());
        this.aliasCallback = aliasCallback;
    }

    @Override
    public void handleMessage(Message msg) {
        String alias = (String) msg.obj;
        AccountSetter.setAlias(alias);
        aliasCallback.get().gotResult(0, alias, null);
    }
}
