/*
 * Subscriber that calls register on the held password activity for every emission; the Void value
 * carries no data.
 */
package com.zensalio.drug.user.register;

import com.rx.transformer.SimpleSubscriber;

class PassStepSubscriber extends SimpleSubscriber {
    final RegistInputPassActivity activity;

    PassStepSubscriber(RegistInputPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        handleReset((Void) data);
    }

    public void handleReset(Void n) {
        activity.register();
    }
}
