/*
 * Stateless singleton Func1 that passes each emitted CircleBean to CircleFragment.hasInteraction
 * and returns its result; one shared instance serves every caller.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.zensalio.api.model.CircleBean;

import rx.functions.Func1;

final class CircleBeanFilterFunc implements Func1 {
    private static final CircleBeanFilterFunc INSTANCE = new CircleBeanFilterFunc();
    private CircleBeanFilterFunc() {
    }
    public static Func1 getInstance() {
        return INSTANCE;
    }
    @Override
    public Object call(Object object) {
        return CircleFragment.hasInteraction((CircleBean) object);
    }
}
