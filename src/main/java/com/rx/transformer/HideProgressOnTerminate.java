/*
 * Action0 that ProgressTransformer registers with doOnTerminate in holder mode; the started flag
 * there stops it from releasing the count twice.
 */
package com.rx.transformer;

import rx.functions.Action0;

final class HideProgressOnTerminate implements Action0 {
    private final ProgressTransformer transformer;

    private HideProgressOnTerminate(ProgressTransformer transformer) {
        this.transformer = transformer;
    }

    public static Action0 create(ProgressTransformer transformer) {
        return new HideProgressOnTerminate(transformer);
    }

    @Override
    public void call() {
        transformer.hideHolderProgress();
    }


}
