package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.rx.transformer.SimpleSubscriber;

/**
 * Resets the pagination's refresh and load state.
 */
class ForwardListRefreshSubscriber extends SimpleSubscriber {
    final ForwardListFragment fragment;

    ForwardListRefreshSubscriber(ForwardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        // Any value that is not a Long throws ClassCastException here.
        stopRefreshing((Long) object);
    }

    // the emitted value is not used
    public void stopRefreshing(Long result) {
        // The refreshing flag is cleared before the reload starts.
        fragment.pagination.setRefreshing(false);
        fragment.pagination.loadData(false);
    }
}
