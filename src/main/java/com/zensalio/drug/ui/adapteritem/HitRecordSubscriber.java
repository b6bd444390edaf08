/*
 * Receives the response of the information-hit request sent by FindItemClickSubscriber, casts it
 * to ParseJson and hands it to onHitResponse, whose body is empty.
 */
package com.zensalio.drug.ui.adapteritem;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;

class HitRecordSubscriber extends SimpleSubscriber<Object> {
    final FindItemClickSubscriber parent;

    HitRecordSubscriber(FindItemClickSubscriber findItemClickSubscriber) {
        parent = findItemClickSubscriber;
    }

    @Override
    public void onNext(Object response) {
        onHitResponse((ParseJson) response);
    }

    public void onHitResponse(ParseJson value) {
    }
}
