/*
 * On each emission from its Rx stream, asks UserManager to ensure the user is logged in, using the
 * circle container fragment's activity; the emitted value is ignored.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.manager.UserManager;

class CircleLoginSubscriber extends SimpleSubscriber {
    final CircleContainerFragment fragment;

    CircleLoginSubscriber(CircleContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        requireLogin((Void) object);
    }

    public void requireLogin(Void aVoid) {
        UserManager.getInstance().ensureLogin(fragment.activity);
    }
}
