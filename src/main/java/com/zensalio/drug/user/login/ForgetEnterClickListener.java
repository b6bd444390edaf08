/*
 * Debounced click handler holding a view binding and a YDUserLoginActivity; each click that
 * DebouncingOnClickListener lets through calls setForgetEnter, and the binding field is not read
 * here.
 */
package com.zensalio.drug.user.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetEnterClickListener extends DebouncingOnClickListener {

    final YDUserLoginActivity_ViewBinding binding;

    final YDUserLoginActivity activity;

    ForgetEnterClickListener(YDUserLoginActivity_ViewBinding binding, YDUserLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.setForgetEnter();
    }
}
