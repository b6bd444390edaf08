package com.zensalio.drug.manager;

import android.content.Context;

import com.android.common.util.UiThreadUtils;

/**
 * The push alias of the signed-in user (uid + token; "" after logout), kept where the push
 * registration reads it.
 */
public class AccountSetter {

    public static void setAlias(String alias) {
        UiThreadUtils.getContext().getSharedPreferences("push", Context.MODE_PRIVATE).edit()
                .putString("alias", alias).apply();
    }
}
