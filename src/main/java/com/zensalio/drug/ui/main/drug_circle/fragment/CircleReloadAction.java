/*
 * Rx Action0 holding one CircleFragment; every call restarts loading through that fragment's
 * startRefresh and does nothing else.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import rx.functions.Action0;

final class CircleReloadAction implements Action0 {
    private final CircleFragment fragment;
    private CircleReloadAction(CircleFragment fragment) {
        this.fragment = fragment;
    }
    public static Action0 create(CircleFragment fragment) {
        return new CircleReloadAction(fragment);
    }
    @Override
    public void call() {
        fragment.startRefresh();
    }
}
