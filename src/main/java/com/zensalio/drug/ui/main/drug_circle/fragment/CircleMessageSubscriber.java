/*
 * Each emission from its Rx stream builds an explicit intent from the container fragment's
 * activity and launches it through the fragment itself.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.content.Intent;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.ui.circle.message.CircleMessageActivity;

/**
 * Opens the circle message screen.
 */
class CircleMessageSubscriber extends SimpleSubscriber {
    final CircleContainerFragment fragment;

    CircleMessageSubscriber(CircleContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        openMessages((Void) object);
    }

    public void openMessages(Void aVoid) {
        Intent intent = new Intent(fragment.activity, CircleMessageActivity.class);
        // The support Fragment.startActivity throws IllegalStateException when the fragment is not
        // attached to its host.
        fragment.startActivity(intent);
    }
}
