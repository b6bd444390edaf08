/*
 * RxJava subscriber that, on every emission, moves input focus to the page's verification-code
 * field and then clears focus from mRequestFoucusEdit; the emitted Void carries nothing.
 */
package com.zensalio.drug.user.forget;

import com.rx.transformer.SimpleSubscriber;

class FocusVerficodeSubscriber extends SimpleSubscriber<Void> {
    final YDForgotPassVerficode page;

    FocusVerficodeSubscriber(YDForgotPassVerficode page) {
        this.page = page;
    }

    @Override
    public void onNext(Void aVoid) {
        focusVerficodeInput(aVoid);
    }

    public void focusVerficodeInput(Void unused) {
        page.mEtVerficode.requestFocus();
        page.mRequestFoucusEdit.clearFocus();
    }
}
