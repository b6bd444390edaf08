/*
 * Receives the Discover API result and stores it in DiscoverRequest, storing MockDiscover data
 * instead when the request fails.
 */
package com.zensalio.drug.ui.main.discover_tab;

import android.util.Log;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.Discover;


class DiscoverRequestSubscriber extends SimpleSubscriber {

    final DiscoverRequest request;

    DiscoverRequestSubscriber(DiscoverRequest discoverRequest) {
        this.request = discoverRequest;
    }

    @Override
    public void onNext(Object discover) {
        // The cast throws ClassCastException if the stream emits anything other than a Discover.
        handleDiscover((Discover) discover);
    }

    public void handleDiscover(Discover discover) {
        Log.d("DiscoverRequest", "onNext: " + discover);
        request.setDiscover(discover);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        Log.d("DiscoverRequest", "onError: " + throwable.getLocalizedMessage());
        // Replaces the held data with mock content, so a later getDiscover still yields usable
        // data after a failure.
        request.setDiscover(MockDiscover.create());
    }
}
