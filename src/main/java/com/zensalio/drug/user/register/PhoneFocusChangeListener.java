package com.zensalio.drug.user.register;

import android.view.View;

/**
 * One listener per activity, since it holds that activity; focus changes go straight to
 * onPhoneFocusChange.
 */
final class PhoneFocusChangeListener implements View.OnFocusChangeListener {
    private final YDUserRegisterPhoneActivity activity;

    private PhoneFocusChangeListener(YDUserRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    public static View.OnFocusChangeListener create(YDUserRegisterPhoneActivity activity) {
        return new PhoneFocusChangeListener(activity);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        YDUserRegisterPhoneActivity.onPhoneFocusChange(activity, view, hasFocus);
    }
}
