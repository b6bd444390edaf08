/*
 * Receives the book exchange config fetched in YDSplashActivity.onCreate, casts each item to
 * BookExchangeConfig and hands it to PhoneManager.INSTANCE through applyBookExchangeConfig.
 */
package com.zensalio.drug.ui.main;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.BookExchangeConfig;
import com.zensalio.drug.manager.PhoneManager;

class BookExchangeConfigSubscriber extends SimpleSubscriber{
    final YDSplashActivity activity;
    BookExchangeConfigSubscriber(YDSplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void onNext(Object config) {
        applyBookExchangeConfig((BookExchangeConfig) config);
    }

    public void applyBookExchangeConfig(BookExchangeConfig config) {
        PhoneManager.INSTANCE.setBookExchangeConfig(config);
    }
}
