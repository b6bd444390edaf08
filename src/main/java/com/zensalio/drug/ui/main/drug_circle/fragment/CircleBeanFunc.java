/*
 * Adapts CircleFragment.mapCircleList to RxJava's raw Func1 so a list chain can flatMap each
 * CircleParentJsonBean, with the captured fragment, into an observable of that page after its
 * posts are expanded.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.zensalio.api.model.CircleParentJsonBean;

import rx.functions.Func1;

final class CircleBeanFunc implements Func1 {
    private final CircleFragment fragment;

    private CircleBeanFunc(CircleFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 of(CircleFragment fragment) {
        return new CircleBeanFunc(fragment);
    }

    @Override
    public Object call(Object circleParent) {
        return CircleFragment.mapCircleList(fragment, (CircleParentJsonBean) circleParent);
    }
}
