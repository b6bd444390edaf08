package com.base;

import com.rx.transformer.SimpleSubscriber;

class PhoneBrandSubscriber extends SimpleSubscriber {

    final MainBaseActivity activity;

    PhoneBrandSubscriber(MainBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        showPhoneBrand((String) o);
    }

    /**
     * The reply string is received and ignored.
     */
    public void showPhoneBrand(String value) {

    }

}
