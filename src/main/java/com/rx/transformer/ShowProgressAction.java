/*
 * Action0 that ProgressTransformer registers with doOnSubscribe in holder mode; it adds one count
 * to the shared holder.
 */
package com.rx.transformer;

import rx.functions.Action0;

final class ShowProgressAction implements Action0 {
    private final ProgressTransformer transformer;

    private ShowProgressAction(ProgressTransformer transformer) {
        this.transformer = transformer;
    }

    public static Action0 create(ProgressTransformer transformer) {
        return new ShowProgressAction(transformer);
    }

    @Override
    public void call() {
        transformer.showHolderProgress();
    }
}
