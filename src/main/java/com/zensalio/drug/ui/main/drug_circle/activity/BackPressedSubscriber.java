/*
 * Rx subscriber that turns each click signal into a back press on the share activity captured at
 * construction.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import com.rx.transformer.SimpleSubscriber;

class BackPressedSubscriber extends SimpleSubscriber {
    final YDPostShareActivity activity;

    BackPressedSubscriber(YDPostShareActivity yDPostShareActivity) {
        this.activity = yDPostShareActivity;
    }

    @Override
    public void onNext(Object click) {
        // The item is cast to Void, so the stream must carry signals with no payload; any other
        // item type throws.
        goBack((Void) click);
    }

    public void goBack(Void ignored) {
        this.activity.onBackPressed();
    }
}
