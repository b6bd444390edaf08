/*
 * On each emission from its Rx stream, opens the personal center screen from the container
 * fragment's activity for the uid UserManager reports.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.personal_center.YDCirclePersonalCenterActivity;

/**
 * 个人中心
 */
class CirclePersonalCenterSubscriber extends SimpleSubscriber {
    final CircleContainerFragment fragment;

    CirclePersonalCenterSubscriber(CircleContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        openPersonalCenter((Void) object);
    }

    public void openPersonalCenter(Void aVoid) {
        // The uid is read anew at each emission, so it reflects whoever is logged in at that
        // moment.
        YDCirclePersonalCenterActivity.start(fragment.activity, UserManager.getInstance().getUid());
    }
}
