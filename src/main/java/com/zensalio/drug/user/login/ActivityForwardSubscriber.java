/*
 * Turns an Rx Void stream into clicks on the verification screen: each onNext, whatever it
 * carries, calls requestVerficode on the held YDThirdVerifyCodeActivity.
 */
package com.zensalio.drug.user.login;

import com.rx.transformer.SimpleSubscriber;

class ActivityForwardSubscriber extends SimpleSubscriber<Void> {

    final YDThirdVerifyCodeActivity activity;

    ActivityForwardSubscriber(YDThirdVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Void aVoid) {
        forwardToActivity(aVoid);
    }

    public void forwardToActivity(Void aVoid) {
        activity.requestVerficode();
    }
}
