/*
 * Does the same stamping for saveAllFriends. Each stored copy gets System.currentTimeMillis as its
 * lastContactTime before toList collects it, so the later save records the contact time that
 * loadFriends sorts by.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.local;

import com.zensalio.api.model.CircleUserBean;

import rx.functions.Action1;

final class TouchContactTimeActionAlt implements Action1 {
    private static final TouchContactTimeActionAlt INSTANCE = new TouchContactTimeActionAlt();

    private TouchContactTimeActionAlt() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object friend) {
        final CircleUserBean user = (CircleUserBean) friend;
        user.lastContactTime = System.currentTimeMillis();
    }
}
