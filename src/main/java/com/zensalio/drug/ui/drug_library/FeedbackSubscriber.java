/*
 * On each emitted event, opens FeedBackGouMaiActivity through its actionStart. It uses the
 * activity of the GouMaiDetailFragment given at construction, read at the moment the event fires.
 */
package com.zensalio.drug.ui.drug_library;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.ui.setting.FeedBackGouMaiActivity;

class FeedbackSubscriber extends SimpleSubscriber<Void>{

    final GouMaiDetailFragment fragment;

    FeedbackSubscriber(final GouMaiDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onNext(final Void aVoid) {
        this.openFeedback(aVoid);
    }

    public void openFeedback(final Void aVoid) {
        FeedBackGouMaiActivity.actionStart(this.fragment.activity);
    }
}
