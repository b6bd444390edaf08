/*
 * Shared stateless Rx action that casts each emitted value to CircleParentJsonBean and calls its
 * mergeTopData; any other value type fails with ClassCastException.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.zensalio.api.model.CircleParentJsonBean;

import rx.functions.Action1;

final class CircleMergeTopDataAction implements Action1 {
    private static final CircleMergeTopDataAction INSTANCE = new CircleMergeTopDataAction();
    private CircleMergeTopDataAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        ((CircleParentJsonBean) object).mergeTopData();
    }
}
