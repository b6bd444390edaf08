/*
 * Focus-change listener that forwards every focus gain or loss, together with the view, to
 * YDThirdVerifyCodeActivity.setMEtRegisterPhoneOnFocusChange; create returns a new instance per
 * activity, and it keeps no state of its own.
 */
package com.zensalio.drug.user.login;

import android.view.View;

final class VerifyCodeFocusListener implements View.OnFocusChangeListener {
    private final YDThirdVerifyCodeActivity activity;

    private VerifyCodeFocusListener(YDThirdVerifyCodeActivity activity) {
        this.activity = activity;
    }

    public static View.OnFocusChangeListener create(YDThirdVerifyCodeActivity activity) {
        return new VerifyCodeFocusListener(activity);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.setMEtRegisterPhoneOnFocusChange(v, hasFocus);
    }
}
