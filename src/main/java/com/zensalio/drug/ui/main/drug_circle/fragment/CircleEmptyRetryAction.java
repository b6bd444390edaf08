/*
 * Rx Action0 bound to one CircleFragment; each invocation calls that fragment's startRefresh and
 * uses no arguments or other state.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import rx.functions.Action0;

final class CircleEmptyRetryAction implements Action0 {
    private final CircleFragment fragment;
    private CircleEmptyRetryAction(CircleFragment fragment) {
        this.fragment = fragment;
    }
    public static Action0 create(CircleFragment fragment) {
        return new CircleEmptyRetryAction(fragment);
    }
    @Override
    public void call() {
        fragment.startRefresh();
    }
}
