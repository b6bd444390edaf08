/*
 * On each Long tick from the stream, it starts the activity's countdown button unless that button
 * is already counting; the tick value is unused, so repeated ticks are harmless.
 */
package com.zensalio.drug.user.login;

import com.rx.transformer.SimpleSubscriber;

class CountdownSubscriber extends SimpleSubscriber<Long> {

    final YDThirdVerifyCodeActivity activity;

    CountdownSubscriber(YDThirdVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Long aLong) {
        onCountdownTick(aLong);
    }

    public void onCountdownTick(Long second) {
        if (!activity.mBtnTimebuttonVerficode.isCounting()) {
            activity.mBtnTimebuttonVerficode.start();
        }
    }
}
