/*
 * When the parsed response arrives, it opens the password input screen for the activity's phone
 * number and then hides the keyboard. The response content is cast but never read.
 */
package com.zensalio.drug.user.register;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;
import com.zensalio.drug.util.KeyboardHelper;

class RegisterPassNavSubscriber extends SimpleSubscriber {
    final YDUserRegisterVerficodeActivity activity;

    RegisterPassNavSubscriber(YDUserRegisterVerficodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        navigateToPassInput((ParseJson<String>) data);
    }

    public void navigateToPassInput(ParseJson<String> n) {
        RegistInputPassActivity.actionStart(activity.mActivity, activity.phone);
        KeyboardHelper.hideKeyboard(activity.mActivity);
    }
}
