/*
 * A shared, stateless Rx map function that casts each element to CircleBean and returns whatever
 * the static YDCircleDetailActivity.mapBean produces for it.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import com.zensalio.api.model.CircleBean;

import rx.functions.Func1;

final class CircleBeanMapper implements Func1 {
    private static final CircleBeanMapper INSTANCE = new CircleBeanMapper();
    private CircleBeanMapper() {}
    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object bean) {
        return YDCircleDetailActivity.mapBean((CircleBean) bean);
    }
}
