package com.zensalio.drug.activity;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

/**
 * A push alias that could not be set is set again.
 */
final class AliasCallback implements TagAliasCallback {

    private final AppStartActivity activity;

    AliasCallback(AppStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
        if (responseCode != 0) {
            activity.setAlias();
        }
    }
}
