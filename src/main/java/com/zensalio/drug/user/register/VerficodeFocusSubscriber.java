/*
 * Each emission requests focus for the password activity's verification code field and then clears
 * focus from mRequestFoucusEdit.
 */
package com.zensalio.drug.user.register;

import com.rx.transformer.SimpleSubscriber;

class VerficodeFocusSubscriber extends SimpleSubscriber {
    final RegistInputPassActivity activity;

    VerficodeFocusSubscriber(RegistInputPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        focusVerficodeInput((Void) data);
    }

    public void focusVerficodeInput(Void n) {
        activity.mEtVerficode.requestFocus();
        activity.mRequestFoucusEdit.clearFocus();
    }
}
