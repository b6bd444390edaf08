/*
 * Rx error callback bound to one CircleFragment; each emitted value is cast to Throwable and
 * routed to CircleFragment.onMoreCircleError, whereas CircleErrorAction uses onCircleListError.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import rx.functions.Action1;

final class CircleLoadErrorAction implements Action1 {
    private final CircleFragment fragment;
    private CircleLoadErrorAction(CircleFragment fragment) {
        this.fragment = fragment;
    }
    public static Action1 create(CircleFragment fragment) {
        return new CircleLoadErrorAction(fragment);
    }
    @Override
    public void call(Object object) {
        CircleFragment.onMoreCircleError(fragment, (Throwable) object);
    }
}
