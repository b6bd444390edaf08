/*
 * Receives the one-second timer started by delayedDismiss and dismisses the ad dialog. Unlike the
 * countdown, it ignores closeRequested and the tick value.
 */
package com.zensalio.drug.ui.main.advertisement;

import com.rx.transformer.SimpleSubscriber;

/**
 * 延时对话框关闭。
 */
class AdDelayDismissSubscriber extends SimpleSubscriber<Long> {

    final AdWebViewImage$$DialogFragment fragment;

    AdDelayDismissSubscriber(AdWebViewImage$$DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Long aLong) {
        onDelayFinished(aLong);
    }

    public void onDelayFinished(Long aLong) {
        fragment.dismissAllowingStateLoss();
    }
}
