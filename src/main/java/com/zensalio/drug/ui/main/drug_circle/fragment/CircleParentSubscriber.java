/*
 * Page subscriber that always appends: each emitted bean first updates the fragment's page info
 * through applyPageInfo, then a copy of its entries is added to the adapter.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import java.util.ArrayList;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleParentJsonBean;

class CircleParentSubscriber extends SimpleSubscriber {
    final CircleFragment fragment;

    CircleParentSubscriber(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object parentBean) {
        handleParentBean((CircleParentJsonBean) parentBean);
    }

    public void handleParentBean(CircleParentJsonBean bean) {
        fragment.applyPageInfo(bean);
        fragment.adapter.addItems(new ArrayList<Object>(bean.mList));
    }
}
