/*
 * Subscriber that empties the email input of the held registration activity on each emission; the
 * emitted value is only cast to Void and carries no data.
 */
package com.zensalio.drug.user.register;

import com.rx.transformer.SimpleSubscriber;

class EmailClearTextSubscriber extends SimpleSubscriber {
    final YDUserRegisterPhoneActivity activity;

    EmailClearTextSubscriber(YDUserRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        clearEmailText((Void) data);
    }

    public void clearEmailText(Void n) {
        activity.mUseremailEdittext.setText("");
    }
}
