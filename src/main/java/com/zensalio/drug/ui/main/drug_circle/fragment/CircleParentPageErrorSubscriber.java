/*
 * Applies one page of circle entries to the CircleFragment adapter, appending when append is true
 * and replacing the items otherwise, after the fragment has recorded the page info.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import java.util.ArrayList;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.model.CircleParentJsonBean;
import com.zensalio.drug.manager.UserManager;

class CircleParentPageErrorSubscriber extends SimpleSubscriber {
    final CircleFragment fragment;
    final boolean append;

    CircleParentPageErrorSubscriber(CircleFragment fragment, boolean append) {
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
            // The bean's mList is copied into a new ArrayList, so the adapter does not hold the
            // bean's own list.
            fragment.adapter.addItems(new ArrayList<Object>(bean.mList));
        } else {
            fragment.adapter.setItems(new ArrayList<Object>(bean.mList));
        }
    }

    @Override
    public void onError(Throwable e) {
        // The base error handling runs first; an OtherDeviceLoginException additionally shows the
        // other-device-login dialog on the fragment's activity.
        super.onError(e);
        if(e instanceof OtherDeviceLoginException){
            UserManager.getInstance().otherDeviceLoginDialog(fragment.activity);
        }
    }
}
