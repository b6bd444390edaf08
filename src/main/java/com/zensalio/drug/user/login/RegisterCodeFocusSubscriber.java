/*
 * On each Void event, it requests focus for the verification-code field first and then calls
 * clearFocus on mRequestFoucusEdit, in that order.
 */
package com.zensalio.drug.user.login;

import com.rx.transformer.SimpleSubscriber;

class RegisterCodeFocusSubscriber extends SimpleSubscriber<Void> {

    final YDThirdVerifyCodeActivity activity;

    RegisterCodeFocusSubscriber(YDThirdVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Void aVoid) {
        focusRegisterCode(aVoid);
    }

    public void focusRegisterCode(Void aVoid) {
        activity.mEtRegisterVerficode.requestFocus();
        activity.mRequestFoucusEdit.clearFocus();
    }
}
