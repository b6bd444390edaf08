/*
 * Debounced click handler that passes the clicked view to setBtnYanzhengma on the held password
 * activity once per click that passes the debounce.
 */
package com.zensalio.drug.user.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YanzhengmaClickListener extends DebouncingOnClickListener {
    final RegistInputPassActivity_ViewBinding binding;
    final RegistInputPassActivity activity;

    YanzhengmaClickListener(RegistInputPassActivity_ViewBinding binding, RegistInputPassActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.setBtnYanzhengma(view);
    }
}
