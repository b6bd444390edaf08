/*
 * Runs a paginated feed of posts inside a pull-to-refresh RecyclerView, in one of three modes
 * taken from its arguments: a public square list, the user's own circle plus a rotating
 * recommendation page, or one user's home list. Each load is an RxJava chain that fetches a page,
 * expands each post through mapCircleList and hands the result to a subscriber class. The
 * first-page chains end the pull-to-refresh when they terminate. Paging state is shared: the base
 * class fields currentPage, itemCount and pageCount for the feed, and pageNo, totalPage and
 * cyclePending for the recommendation rotation. EventBus handlers on the main thread patch adapter
 * items in place after comments, likes, follows, deletes and forwards. readArguments must run
 * before the adapter is built, because the adapter and every later branch depend on type.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import app.html.CircleRequests;
import com.base.InviteFriendsAdapter;
import com.android.customviews.divider.HorizontalDividerItemDecoration;
import com.android.customviews.refresh.PtrCustomLayout;
import com.base.BasePagination;
import com.base.BasePaginationFragment;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;
import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.model.AppRecommendJson;
import com.zensalio.api.model.ApproveJson;
import com.zensalio.api.model.CircleBean;
import com.zensalio.api.model.CircleParentJsonBean;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.CommentBean;
import com.zensalio.api.model.CommentJson;
import com.zensalio.api.model.FollowResultBean;
import com.zensalio.api.model.GetListJson;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CircleApproveEvent;
import com.zensalio.drug.event.CircleCommentEvent;
import com.zensalio.drug.event.CircleDeleteEvent;
import com.zensalio.drug.event.CircleFollowEvent;
import com.zensalio.drug.event.CommentDeleteEvent;
import com.zensalio.drug.event.DefaultCodedEvent;
import com.zensalio.drug.event.EmptyEventTwo;
import com.zensalio.drug.event.PostForwardEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.adapter.MomentRecyclerDataProvider;
import com.zensalio.drug.ui.main.drug_circle.adapter.WrapContentLinearLayoutManager;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.CircleSearchItem;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.CircleToSquareItem;
import com.zensalio.drug.ui.main.drug_circle.personal_center.YDCirclePersonalCenterActivity;
import com.zensalio.drug.util.AppNetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

public class CircleFragment extends BasePaginationFragment {
    /**
     * Mode values stored under TYPE_KEY. Square is the default when the key is absent.
     */
    public static final int TYPE_SQUARE = 1000;
    public static final int TYPE_CIRCLE = 1001;
    public static final int TYPE_USER = 1002;
    public static final String TYPE_KEY = "KEY_TYPE";
    public static final String USER_ID_KEY = "userId";
    /**
     * Number of recommendation items requested for each recommendation page.
     */
    private static final int PREVIEW_COUNT = 3;
    /**
     * Items per feed page. scrollToTop also uses it as its jump threshold.
     */
    private static final int PAGE_SIZE = 20;
    LinearLayoutManager layoutManager2;
    /**
     * Set only when the host is YDCirclePersonalCenterActivity. Under any other host it stays
     * null.
     */
    BasePagination.RefreshGuard refreshController;
    MomentRecyclerDataProvider.MomentRecyclerAdapter adapter;
    @BindView(R.id.load_more_list_view_ptr_frame)
    PtrCustomLayout mPtrLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private int type = TYPE_SQUARE;
    private String userId;
    private Subscription subscription;
    /**
     * Zero-based index of the current recommendation page. updatePaging sets it, and EmptyEventTwo
     * advances it without wrapping, since the modulo is taken at load time.
     */
    private int pageNo = 0;
    /**
     * Recommendation page count. Rotation happens only when it is above 1.
     */
    private int totalPage;
    /**
     * When true, the next EmptyEventTwo advances pageNo before loading. When false, it reloads the
     * same page once and then resets the flag to true. The follow handler sets it from the
     * adapter's result.
     */
    private boolean cyclePending = true;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle_recycler_layout, container, false);
        return view;
    }

    /**
     * Builds a user-mode instance. userId is read back only when the type is TYPE_USER.
     */
    public static CircleFragment newUserInstance(String userId) {
        Bundle args = new Bundle();
        args.putString(USER_ID_KEY, userId);
        args.putInt(TYPE_KEY, TYPE_USER);
        CircleFragment fragment = new CircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When this is given TYPE_USER, no userId is stored, so loadData and loadPage treat the
     * fragment as square and call loadList.
     */
    public static CircleFragment newInstanceOfType(int type) {
        Bundle args = new Bundle();
        CircleFragment fragment = new CircleFragment();
        args.putInt(TYPE_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from onViewCreated before the adapter is created. If TYPE_KEY is missing, type keeps
     * TYPE_SQUARE.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args.containsKey(TYPE_KEY)) {
            type = args.getInt(TYPE_KEY);
        }
        if (type == TYPE_USER) {
            userId = args.getString(USER_ID_KEY);
        }
    }

    /**
     * Dispatches the first-page load. With no network every mode takes loadList(false), the square
     * path, whatever the type. A user mode with an empty userId also falls through to loadList.
     */
    final void loadData() {
        if (!AppNetworkUtils.checkNetwork(activity)) {
            loadList(false);
            return;
        }
        if (type == TYPE_CIRCLE) {
            loadMyCircle();
        } else if (type == TYPE_USER && !TextUtils.isEmpty(userId)) {
            loadUserList(userId, false);
        } else {
            loadList(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come first: the adapter flag, the header rows and loadData all read type.
        readArguments();
        // The boolean passed to the adapter is true only in square mode.
        adapter = MomentRecyclerDataProvider.create(activity, type == TYPE_SQUARE);
        layoutManager2 = new WrapContentLinearLayoutManager(activity);
        layoutManager2.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager2);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .colorResId(R.color.comment_divider_color).size(1).build());
        RecyclerView.Adapter wrappedAdapter = null;
        if (type == TYPE_USER) {
            // The user feed's wrapper took two keys that stand nowhere; the plain wrapper is used.
            wrappedAdapter = new InviteFriendsAdapter(adapter);
        } else {
            wrappedAdapter = new InviteFriendsAdapter(adapter);
        }
        mRecyclerView.setAdapter(wrappedAdapter);

        // The base loader is initialised before the refresh handler is attached and before the
        // first load.
        initLoader();
        mPtrLayout.setEnabled(true);
        mPtrLayout.setPtrHandler(new CircleRefreshHandler(this));
        // Circle mode shows its two fixed header rows before any data arrives.
        if (type == TYPE_CIRCLE) {
            ArrayList<Object> items = createDefaultItems();
            adapter.setItems(items);
        }
        loadData();
    }

    /**
     * Takes the refresh controller from the host activity, only when that host is the personal
     * center activity.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof YDCirclePersonalCenterActivity) {
            YDCirclePersonalCenterActivity ptrActivity = (YDCirclePersonalCenterActivity) activity;
            refreshController = ptrActivity.getRefreshController();
        }
    }

    @NonNull
    final ArrayList<Object> createDefaultItems() {
        ArrayList<Object> items = new ArrayList<>();
        CircleSearchItem.SearchData searchData = new CircleSearchItem.SearchData();
        items.add(searchData);
        CircleToSquareItem.ToSquareData toSquareData = new CircleToSquareItem.ToSquareData();
        items.add(toSquareData);
        return items;
    }

    @Override
    public void loadPage() {
        Log.d("wb ", "requestMoreData:  type : " + type);
        if (!AppNetworkUtils.checkNetwork(activity)) {
            return;
        }
        if (type == TYPE_CIRCLE) {
            loadMoreMyCircle();
        } else if (type == TYPE_USER && !TextUtils.isEmpty(userId)) {
            loadUserList(userId, true);
        } else {
            loadList(true);
        }
    }

    @Override
    protected void startRefresh() {
        super.startRefresh();
        if (mPtrLayout != null) {
            mPtrLayout.autoRefresh();
        }
    }

    /** Ends the refresh each load starts (startRefresh), so the next pull or auto refresh runs. */
    final void refreshComplete() {
        if (mPtrLayout != null) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Zips the next circle page with recommendation page pageNo of PREVIEW_COUNT items, so it
     * emits one Pair only when both requests emit. An error in either one fails the whole load.
     * CircleErrorAction is attached before flatMap, so it sees only request errors, not expansion
     * errors. CircleCombineFunc routes to combineCircleAndRecommend, which stores paging before
     * CircleListSubscriber runs.
     */
    private void loadMyCircle() {
        String uid = UserManager.getInstance().getUid();
        String token = UserManager.getInstance().getToken();
        addSubscription(Observable.zip(CircleRequests.getUidCircleList(api, uid, token, currentPage, PAGE_SIZE).doOnError(CircleErrorAction.create(this)).
                        doOnNext(CircleMergeTopDataAction.getInstance()).flatMap(mapListFunc()), CircleRequests.getAppRecommend(api, uid, pageNo, PREVIEW_COUNT),
                CircleCombineFunc.create(this))
                .doOnSubscribe(CircleReloadAction.create(this))
                .compose(new ProgressTransformer(this))
                .doOnTerminate(this::refreshComplete)
                .subscribe(new CircleListSubscriber(this)));
    }

    /**
     * Only OtherDeviceLoginException opens the dialog, using the overload with false. All other
     * errors are ignored here.
     */
    static void onCircleListError(CircleFragment fragment, Throwable error) {
        if (error instanceof OtherDeviceLoginException) {
            UserManager.getInstance().otherDeviceLoginDialog(fragment.activity, false);
        }
    }

    /**
     * Updates both the feed paging and the recommendation paging before returning the pair, so the
     * subscriber already sees the new state.
     */
    static Pair combineCircleAndRecommend(CircleFragment fragment, CircleParentJsonBean circleParent, AppRecommendJson recommend) {
        fragment.applyPageInfo(circleParent);
        fragment.updatePaging(recommend);
        return new Pair<>(circleParent, recommend);
    }

    /**
     * Converts the server's one-based page number. For example, page 1 of 4 gives pageNo 0 and
     * totalPage 4.
     */
    private void updatePaging(AppRecommendJson m) {
        pageNo = m.getPage().getPageNo() - 1;
        totalPage = m.getPage().getTotalPage();
    }

    /**
     * Copies the server's total, page number and page count into the base pagination fields.
     * currentPage is the page that later requests send.
     */
    void applyPageInfo(CircleParentJsonBean m) {
        itemCount = m.mTotal;
        currentPage = m.mPageNo;
        pageCount = m.mPagetotal;
    }

    /**
     * Here doOnError follows flatMap, so CircleLoadErrorAction sees errors from both the request
     * and the post expansion. Unlike the other load chains, this one has no doOnTerminate step to
     * end the refresh.
     */
    private void loadMoreMyCircle() {
        String uid = UserManager.getInstance().getUid();
        String token = UserManager.getInstance().getToken();
        addSubscription(CircleRequests.getUidCircleList(api, uid, token, currentPage, PAGE_SIZE)
                .flatMap(mapListFunc())
                .doOnError(CircleLoadErrorAction.create(this))
                .doOnSubscribe(CircleRetryAction.create(this))
                .compose(new ProgressTransformer(this))
                .subscribe(new CircleParentSubscriber(this)));
    }

    /**
     * Same check as onCircleListError, but uses the one-argument dialog overload.
     */
    static void onMoreCircleError(CircleFragment fragment, Throwable error) {
        if (error instanceof OtherDeviceLoginException) {
            UserManager.getInstance().otherDeviceLoginDialog(fragment.activity);
        }
    }

    /**
     * Loads the square list. Page number and size are sent as strings, for example "0" and "20".
     * loadMore goes both to the per-item action and to the subscriber, which can then tell a
     * refresh from an append.
     */
    private void loadList(boolean loadMore) {
        String uid = UserManager.getInstance().getUid();
        addSubscription(api.getList(null, uid, currentPage + "", PAGE_SIZE + "")
                .doOnNext(CircleListLoadAction.create(loadMore))
                .flatMap(mapListFunc()).compose(ApiTransformers.applySchedulers())
                .doOnSubscribe(CircleEmptyRetryAction.create(this))
                .compose(new ProgressTransformer(this))
                .doOnTerminate(this::refreshComplete)
                .subscribe(new CircleParentPageSubscriber(this, loadMore)));
    }

    /**
     * Top data is merged only for a first-page load. Later pages are left as they came.
     */
    static void mergeTopDataOnRefresh(boolean loadMore, GetListJson listJson) {
        if (!loadMore) {
            listJson.mergeTopData();
        }
    }

    @NonNull
    private Func1<CircleParentJsonBean, Observable<? extends CircleParentJsonBean>> mapListFunc() {
        return CircleBeanFunc.of(this);
    }

    /**
     * When mList is null, the bean passes through unchanged. Otherwise each post passes
     * CircleBeanFilterFunc, is expanded by CircleDetailFunc and merged by CircleBeanMergeAction.
     * The posts are then collected with toList, and CircleListMergeFunc maps them back to the
     * parent. An empty mList still emits, because toList emits an empty list.
     */
    static Observable mapCircleList(CircleFragment fragment, CircleParentJsonBean jsonBean) {
        return jsonBean.mList != null
                ? Observable.from(jsonBean.mList).filter(CircleBeanFilterFunc.getInstance())
                        .flatMap(new CircleDetailFunc(fragment)).doOnNext(CircleBeanMergeAction.create(jsonBean)).toList().map(CircleListMergeFunc.create(jsonBean))
                : Observable.just(jsonBean);
    }

    /**
     * True when either count differs from "0". A null count also compares unequal, so it counts as
     * an interaction; for example, favor "0" with comments "3" gives true.
     */
    static Boolean hasInteraction(CircleBean circle) {
        return !TextUtils.equals(circle.mFavor, "0") || !TextUtils.equals(circle.mCommentCount, "0");
    }

    /**
     * Replaces every entry whose id matches, so duplicates are all replaced. With no match the
     * list stays unchanged. mList must be non-null.
     */
    static void replaceCircle(CircleParentJsonBean jsonBean, CircleBean circle) {
        for (int i = 0; i < jsonBean.mList.size(); i++) {
            if (TextUtils.equals(jsonBean.mList.get(i).mId, circle.mId)) {
                jsonBean.mList.set(i, circle);
            }
        }
    }

    /**
     * Ignores circles and returns jsonBean itself.
     */
    static CircleParentJsonBean keepParent(CircleParentJsonBean jsonBean, List circles) {
        return jsonBean;
    }

    /**
     * Loads one user's posts. The last request argument is true only when the viewed user is the
     * logged-in user. The posts are expanded before the scheduler transform is applied, and
     * CircleParentDataAction runs after the progress transform.
     */
    private void loadUserList(String userId, boolean loadMore) {
        String uid = UserManager.getInstance().getUid();
        addSubscription(api.toHomeList(null, userId, uid, UserManager.getInstance().getToken(), String.valueOf(currentPage), String.valueOf(PAGE_SIZE), TextUtils.equals(userId, uid))
                .flatMap(mapListFunc())
                .doOnSubscribe(CircleRefreshAction.create(this))
                .compose(ApiTransformers.applySchedulers())
                .compose(new ProgressTransformer(this))
                .doOnNext(CircleParentDataAction.getInstance())
                .doOnTerminate(this::refreshComplete)
                .subscribe(new CircleParentPageErrorSubscriber(this, loadMore))
        );
    }

    // 905: 账号已在其他设备登录
    static void checkOtherDeviceLogin(CircleParentJsonBean jsonBean) {
        if (jsonBean.code == 905) {
            throw new OtherDeviceLoginException();
        }
    }

    /**
     * Fetches one recommendation page of PREVIEW_COUNT items, with no progress or refresh hooks.
     * RecommendSubscriber gets the result.
     */
    private void loadRecommend(int pageNo) {
        String uid = UserManager.getInstance().getUid();
        addSubscription(CircleRequests.getAppRecommend(api, uid, pageNo, PREVIEW_COUNT)
                .subscribe(new RecommendSubscriber(this)));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && activity != null && this.isAdded()) {
            if (type == TYPE_CIRCLE) {
                countClick("药圈");
            } else if (type == TYPE_SQUARE) {
                countClick("广场");
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleCommentEvent commentEvent) {
        CircleBean circle = commentEvent.getCircle();
        CommentJson commentJson = commentEvent.getCommentJson();
        CommentBean commentBean = commentEvent.getComment();
        if (commentJson.isCommentSuccess()) {
            int position = adapter.addComment(circle, commentBean);
            if (-1 != position) {
                Object item = adapter.getItem(position);
                if (item instanceof CircleBean) {
                    CircleBean circleBean = (CircleBean) item;
                    if (null != subscription && !subscription.isUnsubscribed()) {
                        subscription.unsubscribe();
                    }
                    subscription = Observable.just(circleBean).delay(2500L, TimeUnit.MILLISECONDS)
                            .filter(CircleBeanMapFunc.getInstance())
                            .flatMap(new CommentListFunc(this)).compose(ApiTransformers.applySchedulers())
                            .subscribe(new CommentListSubscriber(this, circleBean));
                    addSubscription(subscription);
                }
            }
        }
    }

    /**
     * True unless the comment count equals "0". A null count gives true.
     */
    static Boolean hasComments(CircleBean circle) {
        return !TextUtils.equals(circle.mCommentCount, "0");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostForwardEvent forwardEvent) {
        CircleBean original = forwardEvent.getCircle();
        int forwardType = forwardEvent.getType();
        if (forwardEvent.getPostForward().isSuccess()) {
            if (forwardType == 2 || forwardType == 4) {
                adapter.notifyForwarded(original);
            }
            mPtrLayout.postDelayed(new AutoRefreshRunnable(this), 150L);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DefaultCodedEvent event) {
        adapter.notifyDataSetChanged();
    }

    /**
     * 帖子点赞
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleApproveEvent approveEvent) {
        // The adapter is updated only when the server reports success.
        CircleBean circle = approveEvent.getCircle();
        ApproveJson approveJson = approveEvent.getApprove();
        if (approveJson.isSuccess()) {
            adapter.applyApprove(circle, approveJson);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleFollowEvent followEvent) {
        CircleUserBean circleUser = followEvent.getCircleUser();
        FollowResultBean followJson = followEvent.getFollowResult();
        if (followJson.isSuccess()) {
            cyclePending = adapter.applyFollowChange(circleUser, followJson.isFollow());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleDeleteEvent deleteEvent) {
        CircleBean circle = deleteEvent.getCircle();
        if (deleteEvent.getDeleteJson().isDeleteSuccess()) {
            adapter.removeCircle(circle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentDeleteEvent deleteEvent) {
        String circleId = deleteEvent.getCircleId();
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            Object item = adapter.getItem(i);
            if (item instanceof CircleBean) {
                CircleBean bean = (CircleBean) item;
                if (TextUtils.equals(circleId, bean.mId)) {
                    bean.deleteComment(deleteEvent.getCommentId());
                    bean.removeComment(deleteEvent.getCommentIndex());
                    adapter.notifyItemChanged(i, "p_c");
                }
            }
        }
    }

    /**
     * 轮流加载下一页推荐
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyEventTwo event) {
        if (totalPage > 1) {
            final int pageNoToLoad;
            if (cyclePending) {
                pageNo++;
                pageNoToLoad = pageNo % totalPage;
            } else {
                pageNoToLoad = pageNo % totalPage;
                cyclePending = true;
            }
            loadRecommend(pageNoToLoad);
        }
    }

    /**
     * If the first visible row is beyond PAGE_SIZE, say 80, it jumps straight to row 20, so the
     * smooth scroll to 0 animates over at most about 20 rows. The smooth scroll runs only when the
     * list can still move up.
     */
    public void scrollToTop() {
        if (mRecyclerView != null && layoutManager2 != null) {
            int position = layoutManager2.findFirstVisibleItemPosition();

            if (position > PAGE_SIZE) {
                layoutManager2.scrollToPosition(PAGE_SIZE);
            }
            if (ViewCompat.canScrollVertically(mRecyclerView, -1)) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }
}
