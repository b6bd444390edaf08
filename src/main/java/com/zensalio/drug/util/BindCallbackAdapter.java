/*
 * Adapts a LoginCallback to CyanUtil.handleLoginResult: each login result is passed on with the
 * activity captured when create built the adapter, the only way to build one.
 */
package com.zensalio.drug.util;

import android.support.v7.app.AppCompatActivity;

final class BindCallbackAdapter implements CyanUtil.LoginCallback {
    private final AppCompatActivity activity;

    private BindCallbackAdapter(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static CyanUtil.LoginCallback create(AppCompatActivity activity) {
        return new BindCallbackAdapter(activity);
    }

    @Override
    public void onLoginResult(CyanUtil.LoginInfo2 info) {
        CyanUtil.handleLoginResult(activity, info);
    }
}
