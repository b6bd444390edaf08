/*
 * A shared, stateless Rx error action that casts the error to Throwable and passes it to the
 * static CircleToReportActivity.onReportError.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import rx.functions.Action1;

final class ReportErrorAction implements Action1 {
    private static final ReportErrorAction INSTANCE = new ReportErrorAction();
    private ReportErrorAction() {}
    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object error) {
        CircleToReportActivity.onReportError((Throwable) error);
    }
}
