/*
 * Terminal subscriber for the phonebrand request. It casts each response to String and passes it
 * to showPhoneBrand, which is empty.
 */
package com.base;

import com.rx.transformer.SimpleSubscriber;

class PhoneBrandSubscriber extends SimpleSubscriber {

    final MainBaseActivity activity;

    PhoneBrandSubscriber(MainBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object brand) {
        showPhoneBrand((String) brand);
    }

    public void showPhoneBrand(String value) {

    }

}
