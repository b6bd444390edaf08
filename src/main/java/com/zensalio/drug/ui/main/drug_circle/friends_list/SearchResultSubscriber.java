/*
 * Receives the zip's single null result once both matched lists are filled, then asks the
 * activity, if any, to rebuild side-bar letters and headers from them.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import com.rx.transformer.SimpleSubscriber;

class SearchResultSubscriber extends SimpleSubscriber<Object> {

    final FriendsListAdapter adapter;

    SearchResultSubscriber(FriendsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNext(Object emptyResult) {
        YDFriendsListActivity activity = adapter.activity;
        if (activity != null) {
            activity.unsubscribeSubscriptions();
        }
    }

}
