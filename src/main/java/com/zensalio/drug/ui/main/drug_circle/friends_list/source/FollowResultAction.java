/*
 * Handles each remote follow result inside the doOnNext of FriendsRepository.follow. It tags the
 * result with action 1, where the unfollow path uses 2. On success it marks the bean as followed,
 * adds it to the in-memory followed map and lets the repository write locally and post the event.
 * On failure it posts the event at once, except for code 905, which throws instead.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.FollowResultBean;
import com.zensalio.drug.event.CircleFollowEvent;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

final class FollowResultAction implements Action1 {
    private final FriendsRepository repository;
    private final CircleUserBean bean;

    private FollowResultAction(FriendsRepository repository, CircleUserBean bean) {
        this.repository = repository;
        this.bean = bean;
    }

    public static Action1 create(FriendsRepository repository, CircleUserBean bean) {
        return new FollowResultAction(repository, bean);
    }

    @Override
    public void call(Object result) {
        FollowResultBean resultBean = (FollowResultBean) result;
        resultBean.setAction(1);
        if (resultBean.isSuccess()) {
            bean.ismainfollow = true;
            // The map is updated only if it already exists. A null map means no followed load has
            // run yet, and that load builds the map from scratch.
            if (repository.followedFriends != null) {
                repository.followedFriends.put(bean.member_id, bean);
            }
            repository.postFollowEvent(bean, resultBean);
        } else {
            // 905: the account is logged in on another device
            if (resultBean.code == 905) {
                // Thrown inside doOnNext, this exception reaches the follow subscriber's onError,
                // and no CircleFollowEvent is posted for this result.
                throw new OtherDeviceLoginException();
            }

            CircleFollowEvent followEvent = new CircleFollowEvent(bean, resultBean);
            EventBus.getDefault().post(followEvent);
        }
    }
}
