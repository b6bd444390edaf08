/*
 * Rx Action0 holding one CircleFragment; each call triggers that fragment's startRefresh, the same
 * effect as CircleReloadAction.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import rx.functions.Action0;

final class CircleRetryAction implements Action0 {
    private final CircleFragment fragment;
    private CircleRetryAction(CircleFragment fragment) {
        this.fragment = fragment;
    }
    public static Action0 create(CircleFragment fragment) {
        return new CircleRetryAction(fragment);
    }
    @Override
    public void call() {
        fragment.startRefresh();
    }
}
