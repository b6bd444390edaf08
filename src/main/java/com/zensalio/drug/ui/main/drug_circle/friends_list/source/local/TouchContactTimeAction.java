/*
 * Side-effect step for saveFriend that sets lastContactTime to the current epoch milliseconds.
 * This makes the row pass the greater-than-zero filter in loadFriends and ranks it as most recent.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.local;

import com.zensalio.api.model.CircleUserBean;

import rx.functions.Action1;

final class TouchContactTimeAction implements Action1 {
    private static final TouchContactTimeAction INSTANCE = new TouchContactTimeAction();

    private TouchContactTimeAction() {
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
