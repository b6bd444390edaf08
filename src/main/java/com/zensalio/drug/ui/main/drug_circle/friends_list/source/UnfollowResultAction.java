/*
 * Handles each remote unfollow result inside the doOnNext of FriendsRepository.unfollow. It tags
 * the result with action 2, where the follow path uses 1. On success it clears the bean's followed
 * flag, removes it from the in-memory followed map and lets the repository write locally and post
 * the event. On failure it posts the event at once, except for code 905, which throws instead.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.FollowResultBean;
import com.zensalio.drug.event.CircleFollowEvent;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

final class UnfollowResultAction implements Action1 {
    private final FriendsRepository repository;
    private final CircleUserBean bean;

    private UnfollowResultAction(FriendsRepository repository, CircleUserBean bean) {
        this.repository = repository;
        this.bean = bean;
    }

    public static Action1 create(FriendsRepository repository, CircleUserBean bean) {
        return new UnfollowResultAction(repository, bean);
    }

    @Override
    public void call(Object result) {
        FollowResultBean resultBean = (FollowResultBean) result;
        resultBean.setAction(2);
        if (resultBean.isSuccess()) {
            bean.ismainfollow = false;
            // Removal happens only if the map exists. Removing an id that is not in the map
            // changes nothing.
            if (repository.followedFriends != null) {
                repository.followedFriends.remove(bean.member_id);
            }
            repository.postUnfollowEvent(bean, resultBean);
        } else {
            // 905: the account is logged in on another device
            if (resultBean.code == 905) {
                // Thrown inside doOnNext, this exception reaches the unfollow subscriber's
                // onError, and no CircleFollowEvent is posted for this result.
                throw new OtherDeviceLoginException();
            }
            CircleFollowEvent followEvent = new CircleFollowEvent(bean, resultBean);
            EventBus.getDefault().post(followEvent);
        }
    }
}
