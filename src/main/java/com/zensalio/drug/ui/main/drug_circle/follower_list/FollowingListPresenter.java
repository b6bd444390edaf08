/*
 * Drives the following/fans list on top of the shared pagination base. loadList stores the user id
 * and label, and each page request then asks the API for that user's relations of that type, ten
 * per page, caching the users as they arrive. Loading, empty and error callbacks from the base are
 * forwarded to the view. Row clicks come back through ItemActionListener, which checks login
 * first. Follow requests are held in subscriptions2 and cleared on page end. Follow events either
 * reload the list or update the one changed row.
 */
package com.zensalio.drug.ui.main.drug_circle.follower_list;

import com.base.AdapterItem;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.android.customviews.refresh.PtrCustomLayout;
import com.base.BasePagination;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.ZensalioApi;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.GetRelationListResult;
import com.zensalio.drug.event.CircleFollowEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.friends_list.source.FriendsRepository;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

class FollowingListPresenter extends BasePagination<GetRelationListResult, CircleUserBean> implements FollowingListContract.Presenter {

    private static final int PAGE_SIZE = 10;

    @NonNull
    final FollowingListContract.View2 view;
    final ZensalioApi api;

    /**
     * Holds follow request subscriptions only; page loads are cancelled separately through
     * cancelLoading.
     */
    private final CompositeSubscription subscriptions2;

    private String userId;
    private FollowingListLabel label;

    /**
     * A single listener instance serves as the item binder and as the action target of every row
     * holder.
     */
    private ItemActionListener itemListener = new ItemActionListener();

    FollowingListPresenter(@NonNull FollowingListContract.View2 view) {
        this.view = view;
        this.subscriptions2 = new CompositeSubscription();
        this.api = ZensalioService.INSTANCE.getZensalioApi();
        // Passing itself to the view here is how the fragment gets its presenter, so the presenter
        // must exist before the fragment uses it.
        this.view.accept(this);
    }

    @Override
    public void onPageStart() {
        // Only reapplies the title for the current label; no request is made here.
        refreshByLabel();
    }

    @Override
    public void onPageEnd() {
        cancelLoading();
        subscriptions2.clear();
    }

    @Override
    protected Observable<GetRelationListResult> requestPage(int indexPage) {
        return getRelationList(indexPage);
    }

    @Override
    protected PageResolver<GetRelationListResult, CircleUserBean> createPageResolver() {
        return new RelationPagingCallbacks(this);
    }

    @Override
    protected AdapterItem<CircleUserBean> createViewHolder(int viewType, @Nullable ItemBinder<CircleUserBean> callback) {
        return new FollowingListItem(itemListener);
    }

    @Override
    protected ItemBinder<CircleUserBean> createItemBinder() {
        return itemListener;
    }

    @Override
    public void openProfile(CircleUserBean user) {
        view.openUserProfile(user);
    }

    public class ItemActionListener implements ItemBinder<CircleUserBean> {

        public static final int ACTION_PROFILE = 2;
        public static final int ACTION_FOLLOW = 3;

        @Override
        public void onBindItem(CircleUserBean user, int position, int action) {
            // A null user or an unknown action code is ignored.
            if (user != null) {
                switch (action) {
                    case ACTION_PROFILE:
                        // Both actions need a logged-in user. When ensureLogin returns false, the
                        // click is dropped.
                        if (view.ensureLogin()) {
                            openProfile(user);
                        }
                        break;
                    case ACTION_FOLLOW:
                        if (view.ensureLogin()) {
                            followUser(user);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void bindView(RecyclerView recyclerView, PtrCustomLayout refreshLayout, AppCompatActivity activity) {
        init(recyclerView, refreshLayout, activity);
    }

    @Override
    public void loadList(String userId, FollowingListLabel label) {
        this.userId = userId;
        this.label = label;
        refreshByLabel();
    }

    private void refreshByLabel() {
        // Only the title changes with the label; for fans, unsubscribeSubscriptions is called,
        // which the fragment implements as setting the fans title.
        switch (label) {
            case FOLLOW_LIST_LABEL:
                view.showFollowTitle();
                break;
            case FANS_LIST_LABEL:
                view.unsubscribeSubscriptions();
                break;
        }
    }

    @Override
    public Observable<GetRelationListResult> getRelationList(int indexPage) {
        if (label == null) {
            // Without a label, no request is made and the observable completes without emitting.
            return Observable.empty();
        }
        // For example, after loadList(id, FANS_LIST_LABEL), page 1 sends id, the logged-in uid, 1,
        // 10 and "fans".
        return api
                .getRelationList(
                        userId,
                        UserManager.getInstance().getUid(),
                        indexPage,
                        PAGE_SIZE,
                        label.getValue())
                .doOnNext(CacheUsersAction.getInstance());
    }

    @Override
    protected void onLoadFinish() {
        view.setLoadingVisible(false);
    }

    @Override
    protected void onLoadStart() {
        view.setLoadingVisible(true);
    }

    @Override
    protected void onEmpty() {
        view.showEmptyHint();
    }

    @Override
    protected void onLoadError(Throwable e) {
        view.showLoadError();
    }

    @Override
    public void followUser(CircleUserBean user) {
        Subscription subscription = FriendsRepository
                .INSTANCE
                .follow(user)
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new FollowResultSubscriber(this));
        // Kept in subscriptions2 so onPageEnd can cancel a follow still in progress;
        // FollowResultSubscriber handles the outcome.
        subscriptions2.add(subscription);
    }

    @Override
    public void onFollowEvent(CircleFollowEvent event) {
        // 查看自己的列表时重新加载, 否则只更新本页面修改用户对应的信息, 不更新整个列表
        if (UserManager.getInstance().isMySelf(userId)) {
            loadData(false);
        } else {
            CircleUserBean eventUser = event.getCircleUser();
            // A failed follow leaves the list unchanged. Only the first row with a matching
            // member_id is replaced and redrawn. For example, if row 4 holds the event's user,
            // item 4 becomes the event's bean and only position 4 is notified.
            if (event.getFollowResult().isSuccess()) {
                List<CircleUserBean> users = getAdapter().getItems();
                for (int i = 0; i < users.size(); i++) {
                    if (TextUtils.equals(users.get(i).member_id, eventUser.member_id)) {
                        users.set(i, eventUser);
                        getAdapter().notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }
}
