/*
 * On each click emission, asks the phone activity to send a verification code, with type "8" in
 * quick login mode and "3" otherwise.
 */
package com.zensalio.drug.user.register;

import com.rx.transformer.SimpleSubscriber;

class SendCodeClickSubscriber extends SimpleSubscriber {
    final YDUserRegisterPhoneActivity activity;

    SendCodeClickSubscriber(YDUserRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        requestCodeByMode((Void) data);
    }

    public void requestCodeByMode(Void n) {
        activity.sendVerifyCode(activity.quickLogin ? "8" : "3");
    }
}
