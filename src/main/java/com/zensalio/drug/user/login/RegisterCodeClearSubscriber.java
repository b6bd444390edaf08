/*
 * Empties the verification-code field each time the Void stream emits, by setting its text to "";
 * the emitted value is ignored.
 */
package com.zensalio.drug.user.login;

import com.rx.transformer.SimpleSubscriber;

class RegisterCodeClearSubscriber extends SimpleSubscriber<Void> {

    final YDThirdVerifyCodeActivity activity;

    RegisterCodeClearSubscriber(YDThirdVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Void aVoid) {
        clearRegisterCode(aVoid);
    }

    public void clearRegisterCode(Void aVoid) {
        activity.mEtRegisterVerficode.setText("");
    }
}
