/*
 * Turns each Void event from an Rx stream into one submitVerficode call on the held
 * YDThirdVerifyCodeActivity; no other state is read or changed here.
 */
package com.zensalio.drug.user.login;

import com.rx.transformer.SimpleSubscriber;

class ActivityResetSubscriber extends SimpleSubscriber<Void> {

    final YDThirdVerifyCodeActivity activity;

    ActivityResetSubscriber(YDThirdVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Void aVoid) {
        resetActivityState(aVoid);
    }

    public void resetActivityState(Void aVoid) {
        activity.submitVerficode();
    }
}
