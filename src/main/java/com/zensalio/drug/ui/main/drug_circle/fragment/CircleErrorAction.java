/*
 * Rx error callback bound to one CircleFragment: each emitted value is cast to Throwable and
 * passed with the fragment to CircleFragment.onCircleListError.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import rx.functions.Action1;

final class CircleErrorAction implements Action1 {
    private final CircleFragment fragment;
    private CircleErrorAction(CircleFragment fragment) {
        this.fragment = fragment;
    }
    public static Action1 create(CircleFragment fragment) {
        return new CircleErrorAction(fragment);
    }

    @Override
    public void call(Object object) {
        CircleFragment.onCircleListError(fragment, (Throwable) object);
    }
}
