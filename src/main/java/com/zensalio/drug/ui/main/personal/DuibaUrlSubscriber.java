/*
 * Turns a Duiba URL lookup result into navigation. A successful result opens YDCreditActivity with
 * the returned URL, and a failed one shows the result's message as a toast.
 */
package com.zensalio.drug.ui.main.personal;

import android.content.Intent;

import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.GetDuibaUrlResult;

/**
 * Subscriber for handling Duiba url result.
 */
class DuibaUrlSubscriber extends SimpleSubscriber {
    final PersonalCenterFragment fragment;

    DuibaUrlSubscriber(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object result) {
        handleDuibaUrl((GetDuibaUrlResult) result);
    }

    public void handleDuibaUrl(GetDuibaUrlResult result) {
        if (result.isSuccess()) {
            Intent intentCredits = new Intent(this.fragment.activity, YDCreditActivity.class);
            // The URL travels under the "url" extra key, so the receiving activity must read that
            // same key.
            intentCredits.putExtra("url", result.url);
            this.fragment.startActivity(intentCredits);
            return;
        }
        // Reached only when isSuccess is false; the toast text comes straight from the result's
        // message.
        ToastUtil.show(UiThreadUtils.getContext(), result.message);
    }
}
