/*
 * Action0 that ProgressTransformer registers with doOnSubscribe in dialog mode; it shows the
 * transformer's own dialog.
 */
package com.rx.transformer;

import rx.functions.Action0;

final class ShowDialogAction implements Action0 {
    private final ProgressTransformer transformer;

    private ShowDialogAction(ProgressTransformer transformer) {
        this.transformer = transformer;
    }

    public static Action0 create(ProgressTransformer transformer) {
        return new ShowDialogAction(transformer);
    }

    @Override
    public void call() {
        transformer.showProgressDialog();
    }
}
