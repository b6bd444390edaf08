/*
 * Subscriber for the device-info request in continueLaunch: it casts each result to String, and
 * onInformation does nothing further with it.
 */
package com.zensalio.drug.ui.main;

import com.rx.transformer.SimpleSubscriber;

class InformationSubscriber extends SimpleSubscriber{
    final YDSplashActivity activity;
    InformationSubscriber(YDSplashActivity activity){this.activity = activity;}
    @Override
    public void onNext(Object result) {
        onInformation((String) result);
    }

    public void onInformation(String result) {
    }
}
