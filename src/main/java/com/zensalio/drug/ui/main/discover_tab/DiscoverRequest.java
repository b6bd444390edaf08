/*
 * Holds one shared Discover value. It starts with MockDiscover content and is replaced when the
 * subscriber started by fetchDiscover receives a response or an error.
 */
package com.zensalio.drug.ui.main.discover_tab;

import com.rx.transformer.ApiTransformers;
import com.zensalio.api.ZensalioApi;
import com.zensalio.api.model.Discover;


import rx.Subscription;

public enum  DiscoverRequest {
    INSTANCE;

    private static final String TAG = "DiscoverRequest";
    private Discover discover;

    DiscoverRequest() {
        discover = MockDiscover.create();
    }

    /**
     * Returns the Subscription so the caller can unsubscribe; the result is not returned here but
     * stored later through setDiscover.
     */
    public Subscription fetchDiscover(ZensalioApi api) {
        return api
                .getDiscover()
                .compose(ApiTransformers.applySchedulers()).subscribe(new DiscoverRequestSubscriber(this));
    }

    public Discover getDiscover() {
        return discover;
    }
    public void setDiscover(Discover discover) {
        this.discover = discover;
    }
}
