/*
 * Shows the verification-code clear button only while the streamed Boolean is true and the code
 * field has focus; otherwise it is set to GONE, so it takes no layout space.
 */
package com.zensalio.drug.user.login;

import android.view.View;

import com.rx.transformer.SimpleSubscriber;

class ClearButtonVisibilitySubscriber extends SimpleSubscriber<Boolean> {

    final YDThirdVerifyCodeActivity activity;

    ClearButtonVisibilitySubscriber(YDThirdVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Boolean aBoolean) {
        updateClearButtonVisibility(aBoolean);
    }

    public void updateClearButtonVisibility(Boolean aBoolean) {
        activity.mRegisterVerficodeClear.setVisibility(aBoolean && activity.mEtRegisterVerficode.isFocused() ? View.VISIBLE : View.GONE);
    }
}
