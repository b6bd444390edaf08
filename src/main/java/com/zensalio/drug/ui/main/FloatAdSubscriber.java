/*
 * Final stage of YDSplashActivity.loadStartPage. A start page that passed FloatModeFilter opens
 * MainActivity with the ad, and any error opens MainActivity without it, so the launch goes on
 * either way.
 */
package com.zensalio.drug.ui.main;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.FloatMakMode;

class FloatAdSubscriber extends SimpleSubscriber{
    final YDSplashActivity activity;
    FloatAdSubscriber(YDSplashActivity activity){this.activity = activity;}
    @Override
    public void onNext(Object floatMode) {
        showFloatAd((FloatMakMode) floatMode);
    }

    public void showFloatAd(FloatMakMode bean) {
        MainActivity.startShowAdAndFinish(activity.self, true, bean, activity.getIntent());
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        MainActivity.startAndFinish(activity.self, activity.getIntent());
    }
}
