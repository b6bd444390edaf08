/*
 * Moves input focus to the login email field each time the Void stream emits; the emitted value
 * carries nothing and is ignored.
 */
package com.zensalio.drug.user.login;

import com.rx.transformer.SimpleSubscriber;

class EmailFocusSubscriber extends SimpleSubscriber<Void> {

    final YDUserLoginActivity activity;

    EmailFocusSubscriber(YDUserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Void aVoid) {
        focusEmailField(aVoid);
    }

    public void focusEmailField(Void aVoid) {
        activity.mEtLoginEmail.requestFocus();
    }
}
