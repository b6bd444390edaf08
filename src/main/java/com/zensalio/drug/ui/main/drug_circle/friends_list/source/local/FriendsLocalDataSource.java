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
     * Obtained once when the enum constant is created. It is package-visible because the mappers
     * and subscribers in this package write through it.
     */
    final LiteOrm liteOrm = LiteOrmUtil.INSTANCE.getLiteOrm();

    @Override
    public Observable<List<CircleUserBean>> getFriends() {
        // The query runs when getFriends is called, not when the result is subscribed to, so the
        // rows reflect that moment.
        return ObservableUtil.justObservable(liteOrm.query(CircleUserBean.class)).n(ArrayListToObservable.getInstance()).e(PinyinComparator.getInstance());
    }

    @Override
    public Observable<CircleUserBean> getFriendById(String memberId) {
        // The lookup runs at call time. ValidMemberFilter rejects a null user or one with an empty
        // member_id.
        return ObservableUtil.justObservable(liteOrm.queryById(memberId, CircleUserBean.class)).l(ValidMemberFilter.getInstance());
    }

    @Override
    public void saveFollowedFriends(List<CircleUserBean> friends) {
        // Deleting every row first means the table ends up holding exactly the given list. An
        // empty list leaves it empty.
        liteOrm.delete(CircleUserBean.class);
        liteOrm.save(friends);
    }

    @Override
    public Observable<List<CircleUserBean>> loadFriends() {
        // Only users contacted at least once (lastContactTime > 0) qualify. The newest come first,
        // and limit(0, 5) keeps at most five rows from offset 0.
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
        Observable.d(friends)
                .l(NonNullUserFilterB.getInstance())
                .n(UserByIdMapperAlt.of(this))
                .l(NonNullUserFilterC.getInstance())
                .c(TouchContactTimeActionAlt.getInstance())
                .G()
                .b(new SaveListSubscriber(this));
    }

    @Override
    public Observable<FollowResultBean> follow(CircleUserBean user) {
        return Observable.a(user)
                .t(SaveUserMapper.of(this)) //t ===》 map
                .t(FollowResultMapper.getInstance());
    }

    @Override
    public Observable<FollowResultBean> unfollow(CircleUserBean user) {
        // The delete runs when unfollow is called, before any subscription. The returned
        // Observable only carries its result.
        return ObservableUtil.justObservable(liteOrm.delete(user)).t(UnfollowResultMapper.getInstance());
    }

    @Override
    public Observable<Boolean> isFriend(String friendId) {
        // NonNullUserFilter turns the looked-up user into a Boolean, which matches the
        // Observable<Boolean> return type.
        return getFriendById(friendId).t(NonNullUserFilter.getInstance());
    }

    /**
     * Stamps the contact time on the given friends that are already stored locally and saves them again.
     */
    @Override
    public void saveFriend(CircleUserBean... friends) {
        Observable.a(friends).l(NonNullUserFilterAlt.getInstance())
                .n(UserByIdMapper.of(this))
                .c(TouchContactTimeAction.getInstance())
                .G()
                .b(new SaveUsersSubscriber(this));

    }

}
