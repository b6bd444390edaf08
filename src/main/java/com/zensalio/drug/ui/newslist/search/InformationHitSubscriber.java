/*
 * Consumes the reply to the hit-count request sent when a bookmark is opened. onHitReported does
 * nothing, so the reply is discarded, and errors get whatever handling SimpleSubscriber provides.
 */
package com.zensalio.drug.ui.newslist.search;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;

class InformationHitSubscriber extends SimpleSubscriber<ParseJson> {

    final NewsSearchPresenter presenter;

    InformationHitSubscriber(NewsSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ParseJson parseJson) {
        onHitReported(parseJson);
    }

    public void onHitReported(ParseJson parseJson) {
    }
}
