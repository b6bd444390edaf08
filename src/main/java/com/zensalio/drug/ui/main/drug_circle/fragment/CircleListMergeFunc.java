/*
 * Func1 bound to one CircleParentJsonBean that passes each emitted raw List with that parent to
 * CircleFragment.keepParent and returns whatever keepParent produces.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.zensalio.api.model.CircleParentJsonBean;

import java.util.List;

import rx.functions.Func1;

final class CircleListMergeFunc implements Func1 {
    private final CircleParentJsonBean bean;
    private CircleListMergeFunc(CircleParentJsonBean bean) {
        this.bean = bean;
    }
    public static Func1 create(CircleParentJsonBean bean) {
        return new CircleListMergeFunc(bean);
    }
    @Override
    public Object call(Object object) {
        return CircleFragment.keepParent(bean, (List) object);
    }
}
