/*
 * The contract shared by FriendsRepository and the local and remote sources it wraps. It offers
 * Observable-based reads of all friends, followed friends, a single friend and follow status, plus
 * remote follow and unfollow calls and synchronous saves. In the repository, loadFriends serves
 * all friends and getFriends serves followed ones.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.FollowResultBean;

import java.util.List;

import rx.Observable;

public interface FriendsDataSource {
    Observable<List<CircleUserBean>> loadFriends();

    Observable<List<CircleUserBean>> getFriends();

    Observable<CircleUserBean> getFriendById(String memberId);

    void saveFollowedFriends(List<CircleUserBean> data);

    void saveAllFriends(List<CircleUserBean> data);

    Observable<FollowResultBean> follow(CircleUserBean friend);

    Observable<FollowResultBean> unfollow(CircleUserBean friend);

    Observable<Boolean> isFriend(String memberId);

    void saveFriend(CircleUserBean... circleUser);
}
