/*
 * Action1 that ProgressTransformer registers with doOnError in holder mode; it ignores the
 * throwable and releases the holder's count.
 */
package com.rx.transformer;

import rx.functions.Action1;

final class HideProgressOnError implements Action1 {

    private final ProgressTransformer transformer;

    private HideProgressOnError(ProgressTransformer transformer) {
        this.transformer = transformer;
    }

    public static Action1 create(ProgressTransformer transformer) {
        return new HideProgressOnError(transformer);
    }

    @Override
    public void call(Object throwable) {
        transformer.hideHolderProgress();
    }


}
