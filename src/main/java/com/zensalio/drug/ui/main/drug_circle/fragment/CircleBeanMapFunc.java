/*
 * Stateless singleton Func1 that hands each emitted CircleBean to CircleFragment.hasComments and
 * returns that result, sharing one instance through getInstance.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.zensalio.api.model.CircleBean;

import rx.functions.Func1;

final class CircleBeanMapFunc implements Func1 {
    private static final CircleBeanMapFunc INSTANCE = new CircleBeanMapFunc();
    private CircleBeanMapFunc() {
    }
    public static Func1 getInstance() {
        return INSTANCE;
    }
    @Override
    public Object call(Object object) {
        return CircleFragment.hasComments((CircleBean) object);
    }
}
