/*
 * Receives a reply, casts it to ParseJson in onNext and passes it to handleResponse, whose body is
 * empty, so the reply is discarded; a reply of any other type makes the cast throw.
 */
package com.zensalio.drug.ui.favorite;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;

class FavoriteNoopSubscriber extends SimpleSubscriber {
    final NewsFavoriteFragment fragment;

    FavoriteNoopSubscriber(NewsFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    public void onNext(Object response) {
        handleResponse((ParseJson) response);
    }

    public void handleResponse(ParseJson parseJson) {
    }
}
