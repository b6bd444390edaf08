/*
 * Rx action that captures whether a load was triggered by scrolling and forwards that flag with
 * each emitted GetListJson to CircleFragment.mergeTopDataOnRefresh; the flag is fixed per
 * instance.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.zensalio.api.model.GetListJson;

import rx.functions.Action1;

final class CircleListLoadAction implements Action1 {
    private final boolean invokedByScrolling;
    private CircleListLoadAction(boolean invokedByScrolling) {
        this.invokedByScrolling = invokedByScrolling;
    }
    public static Action1 create(boolean invokedByScrolling) {
        return new CircleListLoadAction(invokedByScrolling);
    }
    @Override
    public void call(Object object) {
        CircleFragment.mergeTopDataOnRefresh(invokedByScrolling, (GetListJson) object);
    }
}
