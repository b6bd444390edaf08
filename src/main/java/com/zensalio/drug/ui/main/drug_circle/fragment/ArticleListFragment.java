/*
 * Lists one user's articles in a pull-to-refresh RecyclerView that is paged through
 * BasePagination. onViewCreated reads userId and auth from the arguments and sets mySelf, which it
 * can do because it runs before onActivityCreated. onActivityCreated then builds the pager and
 * starts a friendship check whose handlers run on result and on termination. The mySelf and
 * following flags choose the API call, the page size, whether paging continues and when a footer
 * is added. A successful CircleFollowEvent updates following, the page size and the bottom
 * padding, and openArticle records a hit, marks the item read and opens its URL.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.base.AdapterItem;

import com.zensalio.drug.ui.adapteritem.ItemCallbacks;

import com.android.common.manager.ThreadManager;
import com.android.common.util.ScreenUtil;
import com.android.customviews.refresh.PtrCustomLayout;
import com.base.BaseFragment;
import com.base.BasePagination;
import com.base.BaseViewHolder;
import com.bean.database.NewsList;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.model.ArticleListResultBean;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CircleFollowEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.adapteritem.ArticleMultiplePicItem;
import com.zensalio.drug.ui.adapteritem.ArticleNoPicItem;
import com.zensalio.drug.ui.adapteritem.ArticleRightPicItem;
import com.zensalio.drug.ui.adapteritem.NewsListEmptyItem;
import com.zensalio.drug.ui.main.data_tab.YouzanActivity;
import com.zensalio.drug.ui.main.drug_circle.friends_list.source.FriendsRepository;
import com.zensalio.drug.ui.main.drug_circle.personal_center.YDCirclePersonalCenterActivity;
import com.zensalio.drug.ui.newsdetail.YDNewsDetailActivity;
import com.zensalio.drug.util.LiteOrmUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 文章列表
 */
public class ArticleListFragment extends BaseFragment {

    /**
     * This argument key is written by newInstance and read back in onViewCreated.
     */
    public static final String USER_ID_KEY = "userId";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_more_list_view_ptr_frame)
    PtrCustomLayout mPtrLayout;

    String userId;
    /**
     * Passed unchanged to both article requests; it defaults to 1 when the argument is absent.
     */
    int auth;
    /**
     * Changed in this class only by follow events, and read by requestPage, hasMore, onLoadStart
     * and unsubscribeSubscriptions.
     */
    boolean following;
    /**
     * Set in onViewCreated, and true when userId is the logged-in user.
     */
    boolean mySelf;
    /**
     * Null until onActivityCreated, and both reloadArticles and updateListPadding dereference it.
     */
    ArticleListPager pager;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        pager = new ArticleListPager();
        FragmentActivity activity = getActivity();
        // A refresh guard is set only when the host is the personal center activity; in any other
        // host the pager runs without one.
        if (activity instanceof YDCirclePersonalCenterActivity) {
            pager.setRefreshGuard(((YDCirclePersonalCenterActivity) activity).getRefreshController());
        }

        // userId is already set here because onViewCreated runs first. doOnTerminate fires on both
        // completion and error, so its action runs whether or not the check succeeds.
        FriendsRepository.INSTANCE.isFriend(userId)
                .compose(ApiTransformers.applySchedulers())
                .doOnTerminate(ArticleRefreshAction.create(this))
                .subscribe(new ArticleListPaddingSubscriber(this));
    }

    /**
     * Binds the pager to the recycler view, the refresh layout and the activity, so it needs both
     * the view binding and onActivityCreated to have completed.
     */
    static void reloadArticles(ArticleListFragment fragment) {
        fragment.pager.init(fragment.mRecyclerView, fragment.mPtrLayout, fragment.activity);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserFollowEvent(CircleFollowEvent event) {
        // Failed follow results are ignored, so the flag, page size and padding stay as they were.
        if (event.getFollowResult().isSuccess()) {
            boolean follow = event.getFollowResult().isFollow();
            setFollowing(follow);
            // Despite its name, this call only recomputes pageSize, so it must run after
            // setFollowing to see the new flag, for example pageSize becomes 20 after a follow and
            // returns to 10 after an unfollow on someone else's list.
            unsubscribeSubscriptions();
            updateListPadding(follow);
        }
    }

    private void setFollowing(boolean follow) {
        if (following != follow) {
            following = follow;
        }
    }

    /**
     * Following removes the bottom padding and reloads the list. Unfollowing only adds 57dp of
     * bottom padding, and the items already loaded stay in place.
     */
    private void updateListPadding(boolean follow) {
        if (follow) {
            mRecyclerView.setPadding(0, 0, 0, 0);
            pager.loadData(false);
        } else {
            mRecyclerView.setPadding(0, 0, 0, ScreenUtil.dpToPx(57.0F));
        }
    }

    private class ArticleListPagingHelper implements BasePagination.PageResolver<ArticleListResultBean, ArticleListResultBean.NewsListBean> {
        @Override
        public int getItemCount(ArticleListResultBean result) {
            return result.getCountTotal();
        }

        @Override
        public int getPageCount(ArticleListResultBean result) {
            return result.getTotoalPage();
        }

        @Override
        public List<ArticleListResultBean.NewsListBean> getItems(ArticleListResultBean result) {
            return result.getNewsList();
        }

        @Override
        public boolean hasData(ArticleListResultBean result) {
            // Whether data is present depends only on the response's success flag, not on whether
            // the list is null or empty.
            return result.isRequestSuccess();
        }

        @Override
        public boolean hasMore(ArticleListResultBean result) {
            // Paging continues only for your own or a followed list and while the last page was
            // full. Anyone else's list never loads past the first page.
            return (mySelf || following) && getItems(result).size() == pageSize;
        }
    }

    /**
     * This field starts at 10 even for the user's own list and changes only after a follow event,
     * so the first request for your own list asks for 10 items and keeps paging while full pages
     * of 10 come back.
     */
    private int pageSize = PAGE_SIZE;

    class ArticleListPager extends BasePagination {
        /**
         * A single footer provider is created per pager, and createFooterSection returns that same
         * instance each time.
         */
        SectionItemProvider<ArticleListResultBean.NewsListBean> pageListener = new ArticleSentinelConfig(this);

        private ArticleListPager() {
        }

        @Override
        protected int getItemType(Object item) {
            // The item's img_type becomes the view type that createViewHolder switches on.
            @SuppressWarnings("unchecked")
            ArticleListResultBean.NewsListBean model =
                    (ArticleListResultBean.NewsListBean) item;
            return getImgType(model);
        }

        protected int getImgType(ArticleListResultBean.NewsListBean model) {
            return model.getImg_type();
        }

        @Override
        protected Observable<ArticleListResultBean> requestPage(int page) {
            Observable<ArticleListResultBean> o;
            // An own or followed list calls getArticleList with mySelf ? 1 : 0 and 1. Any other
            // list calls getTopArticle with 0 and 0, and because hasMore is false for it, only its
            // first page is ever loaded.
            if (mySelf || following) {
                o = api.getArticleList(
                        UserManager.getInstance().getUid()
                        , UserManager.getInstance().getToken()
                        , userId
                        , page
                        , pageSize
                        , mySelf ? 1 : 0
                        , 1
                        , auth);
            } else {
                o = api.getTopArticle(
                        UserManager.getInstance().getUid()
                        , UserManager.getInstance().getToken()
                        , userId
                        , page
                        , pageSize
                        , 0
                        , 0
                        , auth);
            }
            return o;
        }

        @Override
        protected PageResolver<ArticleListResultBean, ArticleListResultBean.NewsListBean> createPageResolver() {
            return new ArticleListPagingHelper();
        }

        @Nullable
        @Override
        protected SectionItemProvider<ArticleListResultBean.NewsListBean> createFooterSection() {
            return pageListener;
        }

        @Override
        protected AdapterItem createViewHolder(int viewType, @Nullable ItemBinder itemBinder) {
            BaseViewHolder<ArticleListResultBean.NewsListBean> holder;
            // View types 1, 2 and 3 map to the no-picture, right-picture and multi-picture
            // holders, and any other img_type gets NewsListEmptyItem.
            switch (viewType) {
                case 1:
                    holder = new ArticleNoPicItem(itemListener);
                    break;
                case 2:
                    holder = new ArticleRightPicItem(itemListener);
                    break;
                case 3:
                    holder = new ArticleMultiplePicItem(itemListener);
                    break;
                default:
                    holder = new NewsListEmptyItem<>();
                    break;
            }

            return holder;
        }

        @Override
        protected void onLoadStart() {
            super.onLoadStart();

            // mainTab is true whenever the viewer does not follow, and that includes the user's
            // own list.
            boolean mainTab = !following;

            // A footer is considered when the viewer does not follow, or when all items are loaded
            // and the adapter exists and is not empty; when mainTab is true the adapter is
            // dereferenced without a null check.
            if (mainTab || (hasLoadedAllItems() && adapter != null && !pager.isEmpty())) {
                SectionItemProvider<ArticleListResultBean.NewsListBean> footer = createFooterSection();
                if (footer != null) {
                    List<ArticleListResultBean.NewsListBean> items = adapter.getItems();
                    if (items.size() == 0
                            || items.get(items.size() - 1).getImg_type() != Integer.MAX_VALUE) {
                        adapter.addItem(footer.getSectionItem());
                    }
                }
            }
        }
    }

    /**
     * Built with the fragment when the fragment is constructed, so it already exists when the
     * pager creates its view holders.
     */
    ItemCallbacks.ItemListener<ArticleListResultBean.NewsListBean> itemListener =
            new ArticleItemClickListener(this) ;

    void openArticle(ArticleListResultBean.NewsListBean item, int position) {
        // The method returns early when the item is null or the fragment has no activity, in which
        // case nothing is recorded or opened.
        if (item == null || activity == null) {
            return;
        }

        String url;
        // An is_external value of exactly 1 selects external_url, and every other value selects
        // newsUrl.
        if (item.getIs_external() == 1) {
            url = item.getExternal_url();
        } else {
            url = item.getNewsUrl();
        }

        // The hit request is sent without waiting for its reply, and its result goes to
        // ArticleJsonSubscriber, so navigation continues regardless of the outcome.
        api.information_hit(item.getInformationId())
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new ArticleJsonSubscriber(this));

        // record the article as read in the local database
        ThreadManager.getInstance().post(NewsListRunnable.of(item));

        // The detail screen opens only when ensureYouZan returns true for this URL.
        if (YouzanActivity.ensureYouZan(activity, url)) {
            YDNewsDetailActivity.start(activity, url, item);
        }
    }


    /**
     * This static method uses no fragment state, and it saves one NewsList row whose newsId is the
     * article's information id.
     */
    static void sendToRecord(ArticleListResultBean.NewsListBean item) {
        NewsList newsList = new NewsList();
        newsList.newsId = item.getInformationId();
        LiteOrmUtil.INSTANCE.getLiteOrm().save(newsList);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circle_recycler_layout, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments must not be null here, which holds for instances made by newInstance; a
        // fragment created without arguments throws here.
        Bundle args = getArguments();
        userId = args.getString(USER_ID_KEY);
        auth = args.getInt(AUTH_KEY, 1);
        checkMySelf();
    }

    private void checkMySelf() {
        mySelf = UserManager.getInstance().isMySelf(userId);
    }

    final void unsubscribeSubscriptions() {
        // Own and followed lists page by 20 items, and all other lists page by PAGE_SIZE.
        if (mySelf || following) {
            pageSize = 20;
        } else {
            pageSize = PAGE_SIZE;
        }
    }

    public static final int PAGE_SIZE = 10;

    /**
     * Stores userId and auth in the fragment's arguments, so onViewCreated can read them back
     * after the fragment is recreated.
     */
    public static ArticleListFragment newInstance(String userId, int auth) {
        ArticleListFragment fragment = new ArticleListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID_KEY, userId);
        bundle.putInt(AUTH_KEY, auth);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final String AUTH_KEY = "auth";
}
