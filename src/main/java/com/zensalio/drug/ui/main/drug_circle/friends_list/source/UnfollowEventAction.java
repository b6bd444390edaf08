/*
 * Posts a CircleFollowEvent to the default EventBus once the local unfollow write emits. The bean
 * and the remote result are captured when the action is created, and the local emission is
 * ignored. Each local emission therefore posts one event with the same captured data.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.FollowResultBean;
import com.zensalio.drug.event.CircleFollowEvent;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

final class UnfollowEventAction implements Action1 {
    private final CircleUserBean bean;
    private final FollowResultBean result;

    private UnfollowEventAction(CircleUserBean bean, FollowResultBean result) {
        this.bean = bean;
        this.result = result;
    }

    public static Action1 create(CircleUserBean bean, FollowResultBean result) {
        return new UnfollowEventAction(bean, result);
    }

    @Override
    public void call(Object localResult) {
        CircleFollowEvent followEvent = new CircleFollowEvent(bean, result);
        EventBus.getDefault().post(followEvent);
    }
}
