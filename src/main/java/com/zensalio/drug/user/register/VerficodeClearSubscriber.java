/*
 * Drives two controls from one input-state flag. The clear button shows only when the flag is true
 * and the code field has focus, while the login button's enabled state follows the flag alone.
 */
package com.zensalio.drug.user.register;

import android.view.View;

import com.rx.transformer.SimpleSubscriber;

class VerficodeClearSubscriber extends SimpleSubscriber {
    final RegistInputPassActivity activity;

    VerficodeClearSubscriber(RegistInputPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        updateVerficodeClear((Boolean) data);
    }

    public void updateVerficodeClear(Boolean n) {
        //输入框是活动的，有文字输入
        activity.mVerficodeClear.setVisibility(n && activity.mEtVerficode.isFocused() ? View.VISIBLE : View.GONE);
        // 登录按钮是否可以点击
        activity.mBtnPhoneLogin.setEnabled(n);
    }
}
