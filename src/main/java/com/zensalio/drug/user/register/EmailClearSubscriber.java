/*
 * Rx subscriber that shows the email clear button only while the emitted flag is true and the
 * email field has focus, and otherwise sets it to GONE so it takes no layout space.
 */
package com.zensalio.drug.user.register;

import android.view.View;

import com.rx.transformer.SimpleSubscriber;

class EmailClearSubscriber extends SimpleSubscriber {
    final YDUserRegisterPhoneActivity activity;

    EmailClearSubscriber(YDUserRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        updateEmailClear((Boolean) data);
    }

    public void updateEmailClear(Boolean n) {
        activity.mEmailClear.setVisibility(n && activity.mUseremailEdittext.isFocused() ? View.VISIBLE : View.GONE);
    }

}
