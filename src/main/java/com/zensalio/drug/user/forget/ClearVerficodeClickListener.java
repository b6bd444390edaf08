/*
 * Debounced click handler that, on each click the ButterKnife debouncing base class lets through,
 * asks the forgot-password verification-code page to clear its code via setVerficodeClear.
 */
package com.zensalio.drug.user.forget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearVerficodeClickListener extends DebouncingOnClickListener {
    final YDForgotPassVerficode_ViewBinding binding;
    final YDForgotPassVerficode page;

    ClearVerficodeClickListener(YDForgotPassVerficode_ViewBinding binding, YDForgotPassVerficode page) {
        this.binding = binding;
        this.page = page;
    }

    @Override
    public void doClick(View view) {
        page.setVerficodeClear();
    }
}
