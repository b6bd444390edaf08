/*
 * Each emission moves focus into the email input, then clears focus from mRequestFoucusEdit, so
 * the email field ends up as the focused input.
 */
package com.zensalio.drug.user.register;

import com.rx.transformer.SimpleSubscriber;

class EmailFocusSubscriber extends SimpleSubscriber {
    final YDUserRegisterPhoneActivity activity;

    EmailFocusSubscriber(YDUserRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        focusEmailInput((Void) data);
    }

    public void focusEmailInput(Void n) {
        activity.mUseremailEdittext.requestFocus();
        activity.mRequestFoucusEdit.clearFocus();
    }
}
