/*
 * Debounced click handler for the password screen's clear control; each click that passes the
 * debounce calls setVerficodeClear on the held activity.
 */
package com.zensalio.drug.user.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerficodeClearClickListener extends DebouncingOnClickListener {
    final RegistInputPassActivity_ViewBinding binding;
    final RegistInputPassActivity activity;

    VerficodeClearClickListener(RegistInputPassActivity_ViewBinding binding, RegistInputPassActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.setVerficodeClear();
    }
}
