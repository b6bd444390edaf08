/*
 * Adapts a view's focus changes for YDThirdVerifyPhoneActivity: each callback passes the view, the
 * focus flag and the captured activity to that class's static onFocusChange. Instances can only be
 * made through create().
 */
package com.zensalio.drug.user.login;

import android.view.View;

final class ThirdVerifyFocusListener implements View.OnFocusChangeListener {

    private final YDThirdVerifyPhoneActivity activity;

    private ThirdVerifyFocusListener(YDThirdVerifyPhoneActivity activity) {
        this.activity = activity;
    }

    public static View.OnFocusChangeListener create(YDThirdVerifyPhoneActivity activity) {
        return new ThirdVerifyFocusListener(activity);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        YDThirdVerifyPhoneActivity.onFocusChange(activity, v, hasFocus);
    }

}
