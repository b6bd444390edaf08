/*
 * Rx action bound to one CircleParentJsonBean: each emitted CircleBean is passed with that parent
 * to CircleFragment.replaceCircle, so each parent needs its own instance from create.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.zensalio.api.model.CircleBean;
import com.zensalio.api.model.CircleParentJsonBean;

import rx.functions.Action1;

final class CircleBeanMergeAction implements Action1 {
    private final CircleParentJsonBean bean;
    private CircleBeanMergeAction(CircleParentJsonBean bean) {
        this.bean = bean;
    }
    public static Action1 create(CircleParentJsonBean bean) {
        return new CircleBeanMergeAction(bean);
    }
    @Override
    public void call(Object object) {
        CircleFragment.replaceCircle(bean, (CircleBean) object);
    }
}
