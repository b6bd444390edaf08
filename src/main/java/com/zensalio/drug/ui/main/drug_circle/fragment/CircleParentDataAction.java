/*
 * Shared stateless Rx action that casts each emitted value to CircleParentJsonBean and hands it to
 * CircleFragment.checkOtherDeviceLogin; getInstance always returns the same object.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.zensalio.api.model.CircleParentJsonBean;

import rx.functions.Action1;

final class CircleParentDataAction implements Action1 {
    private static final CircleParentDataAction INSTANCE = new CircleParentDataAction();
    private CircleParentDataAction() {
    }
    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        CircleFragment.checkOtherDeviceLogin((CircleParentJsonBean) object);
    }
}
