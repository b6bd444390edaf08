/*
 * A singleton that puts local and remote friend sources behind two in-memory maps keyed by
 * member_id, one for all friends and one for followed friends. A read uses a map once its loaded
 * flag is set; otherwise it falls back to the local store and then the network, and remote results
 * are written through to the local store and the maps. Follow and unfollow go to the server first.
 * Their result actions then update the followed map, write locally and post a CircleFollowEvent.
 * reload empties everything and fetches followed friends, then all friends, in the background.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.litesuits.orm.LiteOrm;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.FollowResultBean;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.friends_list.source.local.FriendsLocalDataSource;
import com.zensalio.drug.ui.main.drug_circle.friends_list.source.remote.FriendsRemoteDataSource;
import com.zensalio.drug.util.LiteOrmUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public enum FriendsRepository implements FriendsDataSource {
    INSTANCE;

    private final FriendsDataSource localSource = FriendsLocalDataSource.INSTANCE;
    private final FriendsDataSource remoteSource = FriendsRemoteDataSource.INSTANCE;
    // followed friends, keyed by member id
    @Nullable
    Map<String, CircleUserBean> followedFriends;
    /**
     * getFriends reads this flag to choose memory or local over remote, and reload sets it to
     * false.
     */
    boolean followedLoaded;
    // all friends, keyed by member id
    @Nullable
    Map<String, CircleUserBean> allFriends;
    /**
     * MarkAllLoadedAction sets this after a remote load. Together with a non-null allFriends, it
     * lets loadFriends serve from memory.
     */
    boolean allLoaded;

    @Override
    public Observable<List<CircleUserBean>> loadFriends() {
        // loadLocalFriends is evaluated here, so allFriends is cleared when loadFriends is called,
        // not on subscription. concat subscribes to the remote load only if the first source
        // completes without a non-null list, because first() stops at the first non-null list. An
        // empty list counts, so an empty local store gives an empty result with no network call.
        // If no non-null list arrives at all, first() signals NoSuchElementException.
        return Observable.concat(
                allLoaded && allFriends != null ? Observable.from(allFriends.values()).toList() : loadLocalFriends(),
                loadRemoteFriends()
        ).first(NonNullListFunc.getInstance());
    }

    @Override
    public Observable<List<CircleUserBean>> getFriends() {
        // A logged-out user gets an empty list without any source being touched.
        if (!UserManager.getInstance().isUserLogin())
            return Observable.<List<CircleUserBean>>just(new ArrayList<CircleUserBean>());
        else {
            // There are three cases. If the flag is set and the map exists, the map's values pass
            // through ListMapFunc. If the flag is set but the map is null, the local followed list
            // is sorted by SortFriendsFunc. If the flag is not set, the remote followed list is
            // sorted by SortFollowedFriendsFunc.
            return followedLoaded ? followedFriends != null ? Observable.from(followedFriends.values())
                    .toList().map(ListMapFunc.getInstance()) :
                    loadLocalFollowedFriends().map(SortFriendsFunc.getInstance()) : loadRemoteFollowedFriends()
                    .map(SortFollowedFriendsFunc.getInstance());
        }
    }

    @Override
    public Observable<CircleUserBean> getFriendById(String memberId) {
        // concat subscribes to the remote lookup only after the local one completes, so every
        // local emission comes before any remote one.
        return Observable.concat(localSource.getFriendById(memberId), remoteSource.getFriendById(memberId));
    }

    @Override
    public void saveAllFriends(List<CircleUserBean> data) {
        // The local store is written before the map is rebuilt. The map is cleared in place and
        // refilled in list order. With duplicate ids, for example [a(id1), b(id2), c(id1)], the
        // later bean wins the value but id1 keeps its first position, giving {id1: c, id2: b}.
        localSource.saveAllFriends(data);
        resetAllFriendsCache();
        for (CircleUserBean friend : data) {
            allFriends.put(friend.member_id, friend);
        }
    }

    @Override
    public void saveFollowedFriends(List<CircleUserBean> data) {
        // This mirrors saveAllFriends for the followed map: local write first, then clear and
        // refill in list order.
        localSource.saveFollowedFriends(data);
        resetFollowedCache();
        for (CircleUserBean friend : data) {
            followedFriends.put(friend.member_id, friend);
        }
    }

    @Override
    public Observable<FollowResultBean> follow(CircleUserBean friend) {
        // FollowResultAction runs for each result before the caller's onNext, so the map and
        // events are updated first. Its exception for code 905 becomes the caller's onError.
        return remoteSource.follow(friend).doOnNext(FollowResultAction.create(this, friend));
    }

    public void postFollowEvent(CircleUserBean friend, @Nullable FollowResultBean result) {
        // The local follow write runs on the schedulers set by applySchedulers. Its errors go to
        // the no-op FollowErrorAction, so a failed write posts no event.
        localSource.follow(friend).compose(ApiTransformers.applySchedulers()).subscribe(FollowEventAction.create(friend, result), FollowErrorAction.getInstance());
    }

    @Override
    public Observable<FollowResultBean> unfollow(CircleUserBean friend) {
        // This mirrors follow: UnfollowResultAction runs for each remote result before the caller
        // sees it.
        return remoteSource.unfollow(friend).doOnNext(UnfollowResultAction.create(this, friend));
    }

    public void postUnfollowEvent(CircleUserBean friend, FollowResultBean result) {
        localSource.unfollow(friend).compose(ApiTransformers.applySchedulers()).subscribe(UnfollowEventAction.create(friend, result), UnfollowErrorAction.getInstance());
    }

    @Override
    public Observable<Boolean> isFriend(String memberId) {
        // Follow status is answered from the local store only.
        return localSource.isFriend(memberId);
    }

    @Override
    public void saveFriend(CircleUserBean... circleUser) {
        // The friend is written to the local source first, then to the remote source.
        localSource.saveFriend(circleUser);
        remoteSource.saveFriend(circleUser);
    }

    /**
     * This is package-private for LoadRemoteFriendsFunc. When logged out, the empty list still
     * passes through both steps, so it clears the local store and allFriends and sets allLoaded.
     * The save runs before the flag, so the flag is never set before the map is refilled.
     */
    final Observable<List<CircleUserBean>> loadRemoteFriends() {
        return ((UserManager.getInstance().isUserLogin()) ? remoteSource.loadFriends() : Observable.<List<CircleUserBean>>just(
                new ArrayList<CircleUserBean>())).doOnNext(SaveAllFriendsAction.create(this)).doOnNext(MarkAllLoadedAction.create(this));
    }

    private Observable<List<CircleUserBean>> loadLocalFriends() {
        // The reset happens when this method is called, before any subscription, because
        // CacheUserAction fills the same map.
        resetAllFriendsCache();

        // Each emitted list is flattened into single users, each user is cached in allFriends, and
        // the users are collected back into one list on the IO thread.
        return localSource.loadFriends().flatMap(FlatListObservable.getInstance()).doOnNext(CacheUserAction.of(this)).toList()
                .compose(ApiTransformers.applyIoThread());
    }

    private Observable<List<CircleUserBean>> loadLocalFollowedFriends() {
        // Cleared for the same reason as in loadLocalFriends: UpdateUserAction refills
        // followedFriends one bean at a time.
        resetFollowedCache();

        return localSource.getFriends().flatMap(FlatListObservableAlt.getInstance()).doOnNext(UpdateUserAction.of(this)).toList()
                .compose(ApiTransformers.applyIoThread());
    }

    private Observable<List<CircleUserBean>> loadRemoteFollowedFriends() {
        // When logged out, an empty list passes through ReplaceListAction and CacheListAction just
        // as a real result would.
        return ((UserManager.getInstance().isUserLogin()) ? remoteSource.getFriends() : Observable.<List<CircleUserBean>>just(
                new ArrayList<CircleUserBean>())).doOnNext(ReplaceListAction.of(this)).doOnNext(CacheListAction.of(this)).compose
                (ApiTransformers.applyIoThread());
    }

    /**
     * allFriends must already be non-null; the load paths that call this reset the map first.
     */
    void cacheFriend(CircleUserBean friend) {
        allFriends.put(friend.member_id, friend);
    }

    /**
     * followedFriends must already be non-null; loadLocalFollowedFriends resets the map before
     * using this.
     */
    void updateFriend(CircleUserBean friend) {
        followedFriends.put(friend.member_id, friend);
    }

    /**
     * The cached followed friends in pinyin order.
     */
    static List<CircleUserBean> mapFriends(List<CircleUserBean> friends) {
        // Sorts the argument in place and returns the same list instance.
        Collections.sort(friends, PinyinComparator.getInstance());
        return friends;
    }

    private void resetAllFriendsCache() {
        // A LinkedHashMap keeps insertion order, so values() follows source order. An existing map
        // is cleared rather than replaced, so anything holding that map sees the change.
        if (allFriends == null) allFriends = new LinkedHashMap<>();
        else allFriends.clear();
    }

    private void resetFollowedCache() {
        if (followedFriends == null) followedFriends = new LinkedHashMap<>();
        else followedFriends.clear();
    }

    public void reload() {
        // Saving empty lists clears both local stores and both maps, and setting the flags to
        // false afterwards makes the next reads go past memory.
        saveFollowedFriends(new ArrayList<CircleUserBean>());
        followedLoaded = false;
        saveAllFriends(new ArrayList<CircleUserBean>());
        allLoaded = false;
        // The all-friends fetch starts only after the followed fetch emits. Results and errors are
        // both dropped, so this runs only for its cache and store side effects.
        loadRemoteFollowedFriends().flatMap(LoadRemoteFriendsFunc.create(this)).compose(ApiTransformers.applyIoThread()).subscribe
                (IgnoreListAction.getInstance(), LoadErrorAction.getInstance());
    }

    public void persistFriend(CircleUserBean friend) {
        // Returns without any change for a null friend, an empty member_id or a logged-out user.
        if (friend == null || TextUtils.isEmpty(friend.member_id) || UserManager.getInstance().isUserLogin() == false)
            return;
        LiteOrm liteOrn = LiteOrmUtil.INSTANCE.getLiteOrm();
        if (friend.ismainfollow) {
            // A followed friend is rewritten only if a row already exists. lastContactTime is
            // copied from the stored row so the saved copy keeps it.
            CircleUserBean circleUserBean = liteOrn.queryById(friend.member_id, CircleUserBean.class);
            if (null != circleUserBean) {
                friend.lastContactTime = circleUserBean.lastContactTime;
                liteOrn.save(friend);
            }
        } else {
            // A friend who is not followed has its row deleted.
            liteOrn.delete(friend);
        }
    }
}
