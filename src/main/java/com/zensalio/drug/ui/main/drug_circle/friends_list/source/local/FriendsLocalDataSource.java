/*
 * Local store of circle users, kept as CircleUserBean rows through one LiteOrm handle that the
 * package's mapper and subscriber helpers reach via the liteOrm field. Reads return Observables
 * built from query results. Writes either run directly or through small Rx chains whose last step
 * saves via SaveListSubscriber or SaveUsersSubscriber. Lookups by member id in getFriendById feed
 * isFriend, saveAllFriends and saveFriend.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.local;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.FollowResultBean;
import com.zensalio.drug.ui.main.drug_circle.friends_list.source.FriendsDataSource;
import com.zensalio.drug.util.LiteOrmUtil;
import com.zensalio.drug.util.ObservableUtil;

import java.util.List;

import rx.Observable;

/**
 * @description 本地用户数据源
 */
public enum FriendsLocalDataSource implements FriendsDataSource {

    INSTANCE;

    /**
     * Taken once when the enum constant is created. It is package-private so SaveUserMapper and
     * the save subscribers write through this same handle.
     */
    final LiteOrm liteOrm = LiteOrmUtil.INSTANCE.getLiteOrm();

    @Override
    public Observable<List<CircleUserBean>> getFriends() {
        // The query runs when getFriends is called, not on subscribe. The rows are flattened and
        // collected back into one list sorted by PinyinComparator.
        return ObservableUtil.justObservable(liteOrm.query(CircleUserBean.class)).flatMap(ArrayListToObservable.getInstance()).toSortedList(PinyinComparator.getInstance());
    }

    @Override
    public Observable<CircleUserBean> getFriendById(String memberId) {
        // A missing row, or one with an empty member_id, yields an Observable that emits nothing.
        // isFriend and the lookup mappers depend on that.
        return ObservableUtil.justObservable(liteOrm.queryById(memberId, CircleUserBean.class)).filter(ValidMemberFilter.getInstance());
    }

    @Override
    public void saveFollowedFriends(List<CircleUserBean> friends) {
        // Deleting every row first leaves the table holding only the given list.
        liteOrm.delete(CircleUserBean.class);
        liteOrm.save(friends);
    }

    @Override
    public Observable<List<CircleUserBean>> loadFriends() {
        // Returns the most recent contacts first, at most 5, and leaves out rows whose
        // lastContactTime is 0; for example, times 9, 0 and 7 give 9 then 7.
        final QueryBuilder<CircleUserBean> builder = new QueryBuilder<>(CircleUserBean.class)
                .whereGreaterThan("lastContactTime", 0)
                .appendOrderDescBy("lastContactTime")
                .limit(0, 5);
        return ObservableUtil.justObservable(liteOrm.query(builder));
    }

    /**
     * Stamps the contact time on the given friends that are already stored locally and saves them again.
     */
    @Override
    public void saveAllFriends(List<CircleUserBean> friends) {
        // Each friend is replaced by its stored copy, so friends not yet stored are dropped. Only
        // the stored copies get the new time and are saved, not the objects passed in.
        Observable.from(friends)
                .filter(NonNullUserFilterB.getInstance())
                .flatMap(UserByIdMapperAlt.of(this))
                .filter(NonNullUserFilterC.getInstance())
                .doOnNext(TouchContactTimeActionAlt.getInstance())
                .toList()
                .subscribe(new SaveListSubscriber(this));
    }

    @Override
    public Observable<FollowResultBean> follow(CircleUserBean user) {
        // The save happens on subscribe, inside the map step, not when follow is called.
        return Observable.just(user)
                .map(SaveUserMapper.of(this)) //t ===》 map
                .map(FollowResultMapper.getInstance());
    }

    @Override
    public Observable<FollowResultBean> unfollow(CircleUserBean user) {
        // The delete runs when unfollow is called, before any subscription.
        return ObservableUtil.justObservable(liteOrm.delete(user)).map(UnfollowResultMapper.getInstance());
    }

    @Override
    public Observable<Boolean> isFriend(String friendId) {
        // A found user maps to true, and the empty result from getFriendById becomes false.
        return getFriendById(friendId).map(NonNullUserFilter.getInstance()).defaultIfEmpty(false);
    }

    /**
     * Stamps the contact time on the given friends that are already stored locally and saves them again.
     */
    @Override
    public void saveFriend(CircleUserBean... friends) {
        // Nulls in the varargs are skipped and friends not in the store vanish at the lookup. The
        // stored copies are then stamped and saved together as one list.
        Observable.from(friends).filter(NonNullUserFilterAlt.getInstance())
                .flatMap(UserByIdMapper.of(this))
                .doOnNext(TouchContactTimeAction.getInstance())
                .toList()
                .subscribe(new SaveUsersSubscriber(this));

    }

}
