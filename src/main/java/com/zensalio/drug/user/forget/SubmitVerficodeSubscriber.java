/*
 * On each submit emission, reads the trimmed code from the page's input and requests password
 * verification. It does so only when both the page's phone number and the code are non-empty;
 * otherwise nothing happens.
 */
package com.zensalio.drug.user.forget;

import android.text.TextUtils;

import com.rx.transformer.SimpleSubscriber;

class SubmitVerficodeSubscriber extends SimpleSubscriber<Void> {
    final YDForgotPassVerficode page;

    SubmitVerficodeSubscriber(YDForgotPassVerficode page) {
        this.page = page;
    }

    @Override
    public void onNext(Void aVoid) {
        submitVerficode(aVoid);
    }

    public void submitVerficode(Void unused) {
        String code = page.mEtVerficode.getText().toString().trim();
        if (!TextUtils.isEmpty(page.phoneNumber) && !TextUtils.isEmpty(code))
            page.requestPasswordVerification(page.phoneNumber, code);
    }
}
