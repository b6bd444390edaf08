package com.zensalio.drug.ui.main;

import com.rx.transformer.SimpleSubscriber;

/**
 * The response body is ignored. The request only needs to be sent.
 */
class InformationSubscriber extends SimpleSubscriber{
    final YDSplashActivity activity;
    InformationSubscriber(YDSplashActivity activity){this.activity = activity;}
    @Override
    public void onNext(Object o) {
        onInformation((String) o);
    }

    public void onInformation(String result) {
    }
}
