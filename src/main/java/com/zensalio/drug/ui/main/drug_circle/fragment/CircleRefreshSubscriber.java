/*
 * On each emission, scrolls the nested circle fragment back to the top, but only when it exists,
 * is added and has a view; otherwise the event is dropped.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.rx.transformer.SimpleSubscriber;

class CircleRefreshSubscriber extends SimpleSubscriber {
    final CircleContainerFragment fragment;

    CircleRefreshSubscriber(CircleContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        refreshIfVisible((Void) object);
    }

    public void refreshIfVisible(Void aVoid) {
        if (fragment.circleFragment != null && fragment.circleFragment.getView() != null && fragment.circleFragment.isAdded()) {
            fragment.circleFragment.scrollToTop();
        }
    }
}
