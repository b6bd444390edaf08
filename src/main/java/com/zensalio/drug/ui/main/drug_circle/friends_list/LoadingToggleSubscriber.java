/*
 * Turns a loading flag into shadow visibility with the sense inverted: true hides the shadow and
 * false shows it. A null emission throws NullPointerException when it is unboxed for the negation.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import com.rx.transformer.SimpleSubscriber;

class LoadingToggleSubscriber extends SimpleSubscriber<Boolean> {
    final YDFriendsListActivity activity;

    LoadingToggleSubscriber(YDFriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Boolean o) {
        updateLoading(o);
    }

    public void updateLoading(Boolean isLoading) {
        activity.setShadowVisible(!isLoading);
    }
}
