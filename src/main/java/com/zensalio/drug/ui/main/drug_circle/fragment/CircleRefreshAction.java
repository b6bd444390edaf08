/*
 * Rx Action0 bound to one CircleFragment whose only effect is calling startRefresh, the same
 * effect as CircleRetryAction and CircleReloadAction.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import rx.functions.Action0;

final class CircleRefreshAction implements Action0 {
    private final CircleFragment fragment;
    private CircleRefreshAction(CircleFragment fragment) {
        this.fragment = fragment;
    }
    public static Action0 create(CircleFragment fragment) {
        return new CircleRefreshAction(fragment);
    }
    @Override
    public void call() {
        fragment.startRefresh();
    }
}
