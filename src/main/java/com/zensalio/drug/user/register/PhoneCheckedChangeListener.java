package com.zensalio.drug.user.register;

import android.widget.CompoundButton;

/**
 * Bound to one activity; every checked state change, with its button, is forwarded to
 * onAgreementCheckedChanged without filtering.
 */
final class PhoneCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final YDUserRegisterPhoneActivity activity;

    private PhoneCheckedChangeListener(YDUserRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(YDUserRegisterPhoneActivity activity) {
        return new PhoneCheckedChangeListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        YDUserRegisterPhoneActivity.onAgreementCheckedChanged(activity, button, isChecked);
    }
}
