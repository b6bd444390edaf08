/*
 * Moves input focus to the login password field each time the Void stream emits; the emitted value
 * carries nothing and is ignored.
 */
package com.zensalio.drug.user.login;

import com.rx.transformer.SimpleSubscriber;

class PassFocusSubscriber extends SimpleSubscriber<Void> {

    final YDUserLoginActivity activity;

    PassFocusSubscriber(YDUserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Void aVoid) {
        focusPassField(aVoid);
    }

    public void focusPassField(Void aVoid) {
        activity.mEtLoginPass.requestFocus();
    }
}
