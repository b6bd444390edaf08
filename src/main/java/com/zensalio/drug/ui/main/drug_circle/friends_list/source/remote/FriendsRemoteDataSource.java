/*
 * Serves friend data from the server as RxJava observables, using one API client fetched when the
 * enum singleton is built. Each request reads the current uid, and most also read the token, from
 * UserManager at call time rather than caching them. Responses then pass through small shared
 * Func1/Action1 steps from this package that check, unwrap, flatten or annotate them before a
 * subscriber sees the result.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.remote;

import com.zensalio.api.ZensalioApi;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.FollowResultBean;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.friends_list.source.FriendsDataSource;
import com.zensalio.drug.ui.main.drug_circle.friends_list.source.FriendsRepository;

import java.util.List;

import rx.Observable;

public enum FriendsRemoteDataSource implements FriendsDataSource {

    INSTANCE;

    private final ZensalioApi api;

    FriendsRemoteDataSource(){
        api = ZensalioService.INSTANCE.getZensalioApi();
    }

    @Override
    public Observable<List<CircleUserBean>> getFriends() {
        // Passes 0 and 10000 as the last two arguments. The response is mapped to its list,
        // failing on an unsuccessful response, and flattened into single users. Each user gets a
        // pinyin name, and the users are gathered back into one list that is emitted only once the
        // source completes.
        return api
                .getMyFriends(UserManager.getInstance().getUid(),
                        UserManager.getInstance().getToken(),
                        0,
                        10000)
                .map(FriendsListMapper.get())
                .flatMap(ListFlattener.get())
                .doOnNext(PinyinAssigner.get())
                .toList();
    }

    @Override
    public Observable<CircleUserBean> getFriendById(String id) {
        // Null responses, unsuccessful responses and null users are dropped without error, so the
        // observable may complete empty. A user that passes is written into
        // FriendsRepository.INSTANCE before it reaches the subscriber.
        return api
                .getMomentUserInfo(id, UserManager.getInstance().getUid())
                .filter(NonNullResultFilter.get())
                .filter(SuccessFilter.get())
                .map(ResultDataExtractor.get())
                .filter(NonNullUserFilter.get())
                .doOnNext(RepositoryUserSaver.create(FriendsRepository.INSTANCE));
    }

    @Override
    public void saveFollowedFriends(List<CircleUserBean> allFriends) {

    }

    @Override
    public Observable<List<CircleUserBean>> loadFriends() {
        // Emits the recent-contact list from the response. A null list is filtered out, so nothing
        // is emitted rather than null.
        return api.getRecentContactFriends(UserManager.getInstance().getUid(),
                UserManager.getInstance().getToken())
                .map(RecentContactsExtractor.get())
                .filter(NonNullListFilter.get());
    }

    @Override
    public void saveAllFriends(List<CircleUserBean> allFriends) {

    }

    @Override
    public void saveFriend(CircleUserBean... friends) {

    }

    @Override
    public Observable<FollowResultBean> follow(CircleUserBean user) {
        // follow and unfollow call the same endpoint and differ only in the final boolean flag.
        return api.follow(user.getUserId(), UserManager.getInstance().getUid(),
                UserManager.getInstance().getToken(), true);
    }

    @Override
    public Observable<FollowResultBean> unfollow(CircleUserBean user) {
        return api.follow(user.getUserId(), UserManager.getInstance().getUid(),
                UserManager.getInstance().getToken(), false);
    }

    @Override
    public Observable<Boolean> isFriend(String userId) {
        return Observable.just(false);
    }
}
