/*
 * Delivers one page of circle entries to the CircleFragment: applyPageInfo records the page data
 * first, then the entries are appended when append is set or replace the adapter's items for a
 * fresh load.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import java.util.ArrayList;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleParentJsonBean;

class CircleParentPageSubscriber extends SimpleSubscriber {
    final CircleFragment fragment;
    final boolean append;

    CircleParentPageSubscriber(CircleFragment fragment, boolean append) {
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    public void onNext(Object parentBean) {
        handleParentBean((CircleParentJsonBean) parentBean);
    }

    public void handleParentBean(CircleParentJsonBean bean) {
        fragment.applyPageInfo(bean);
        if (append) {
            // Both branches pass a new ArrayList copy of mList, not the bean's list itself.
            fragment.adapter.addItems(new ArrayList<Object>(bean.mList));
        } else {
            fragment.adapter.setItems(new ArrayList<Object>(bean.mList));
        }
    }
}
