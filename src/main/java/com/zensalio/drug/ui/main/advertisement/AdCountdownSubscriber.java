/*
 * Receives the ad dialog's three-second timer tick and dismisses the dialog. It does nothing when
 * closeRequested shows that another path has already closed the dialog or is closing it.
 */
package com.zensalio.drug.ui.main.advertisement;

import com.rx.transformer.SimpleSubscriber;

/**
 * 对话框倒计时完成。
 */
class AdCountdownSubscriber extends SimpleSubscriber<Long> {

    final AdWebViewImage$$DialogFragment fragment;

    AdCountdownSubscriber(AdWebViewImage$$DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Long o) {
        onCountdownFinished(o);
    }

    public void onCountdownFinished(Long aLong) {
        if (fragment.closeRequested) {
            return;
        }
        fragment.dismissAllowingStateLoss();
    }
}
