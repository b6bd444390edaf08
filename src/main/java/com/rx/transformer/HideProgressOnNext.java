/*
 * Action0 that ProgressTransformer registers with doOnCompleted in holder mode; it releases the
 * holder's count through hideHolderProgress.
 */
package com.rx.transformer;

import rx.functions.Action0;

final class HideProgressOnNext implements Action0 {
    private final ProgressTransformer transformer;

    private HideProgressOnNext(ProgressTransformer transformer) {
        this.transformer = transformer;
    }

    public static Action0 create(ProgressTransformer transformer) {
        return new HideProgressOnNext(transformer);
    }

    @Override
    public void call() {
        transformer.hideHolderProgress();
    }


}
