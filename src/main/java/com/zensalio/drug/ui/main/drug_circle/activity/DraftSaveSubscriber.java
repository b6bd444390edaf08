package com.zensalio.drug.ui.main.drug_circle.activity;

import com.rx.transformer.SimpleSubscriber;

class DraftSaveSubscriber extends SimpleSubscriber {
    final YDPostShareActivity activity;

    DraftSaveSubscriber(YDPostShareActivity yDPostShareActivity) {
        this.activity = yDPostShareActivity;
    }

    @Override
    public void onNext(Object click) {
        finishSaving((Void) click);
    }

    public void finishSaving(Void ignored) {
        // The post is sent only while textChangeEnabled is true, that is while no send is running.
        // Otherwise the event does nothing.
        if (this.activity.textChangeEnabled) {
            this.activity.sendPost();
        }
    }
}
