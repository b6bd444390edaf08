/*
 * Action0 that ProgressTransformer registers with doOnCompleted in dialog mode; it dismisses the
 * transformer's own dialog through dismissProgressDialog.
 */
package com.rx.transformer;

import rx.functions.Action0;

final class DismissDialogOnCompleted implements Action0 {
    private final ProgressTransformer transformer;

    private DismissDialogOnCompleted(ProgressTransformer transformer) {
        this.transformer = transformer;
    }

    public static Action0 create(ProgressTransformer transformer) {
        return new DismissDialogOnCompleted(transformer);
    }

    @Override
    public void call() {
        transformer.dismissProgressDialog();
    }


}
