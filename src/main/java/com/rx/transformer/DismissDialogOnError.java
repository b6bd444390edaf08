/*
 * Action0 that ProgressTransformer registers with doOnTerminate in dialog mode, so it dismisses
 * the dialog after completion as well as after an error.
 */
package com.rx.transformer;

import rx.functions.Action0;

final class DismissDialogOnError implements Action0 {
    private final ProgressTransformer transformer;

    private DismissDialogOnError(ProgressTransformer transformer) {
        this.transformer = transformer;
    }

    public static Action0 create(ProgressTransformer transformer) {
        return new DismissDialogOnError(transformer);
    }

    @Override
    public void call() {
        transformer.dismissProgressDialog();
    }


}
