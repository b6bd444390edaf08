/*
 * A shared, stateless Rx action that casts each element to Void and passes it to the static
 * CircleToReportActivity.onReportSuccess, so any non-null element fails the cast.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import rx.functions.Action1;

final class ReportSuccessAction implements Action1 {
    private static final ReportSuccessAction INSTANCE = new ReportSuccessAction();
    private ReportSuccessAction() {}
    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object longClick) {
        CircleToReportActivity.onReportSuccess((Void) longClick);
    }
}
