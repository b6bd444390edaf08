/*
 * Adapts YDFriendsListActivity.applyUsers to an RxJava Action1 so an emitted user list goes
 * straight to the activity. The raw Object is cast to a List of CircleUserBean, so any other
 * emitted type fails with ClassCastException.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import com.zensalio.api.model.CircleUserBean;

import java.util.List;

import rx.functions.Action1;

final class ActivityListAction implements Action1 {
    private final YDFriendsListActivity activity;

    private ActivityListAction(YDFriendsListActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(YDFriendsListActivity activity) {
        return new ActivityListAction(activity);
    }

    @Override
    public void call(Object users) {
        activity.applyUsers((List<CircleUserBean>) users);
    }
}
