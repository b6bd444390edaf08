/*
 * Hosts the news tab: a row of channel tabs over a pager of per-channel pages, with the channel
 * list built by merging the server's tags with the channels stored in the local database.
 * loadChannelsFromNetwork zips the server request with a local query and hands the result to
 * ChannelListSubscriber; mergeChannels holds the merge rules and decides whether the result is
 * sent to the server (saveTags) or written locally (saveChannelsInBackground). EventBus events
 * rebuild the pager after channel edits, reload after login or logout, and toggle a red dot on the
 * first tab. setupViewPager and onChannelChanged both follow the same order: set adapter, tie tabs
 * to pager, add the dot, then size the tabs.
 */
package com.zensalio.drug.ui.newslist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.android.common.manager.ThreadManager;
import com.android.common.util.DeviceIdProvider;
import com.android.common.util.ScreenUtil;
import com.android.common.util.StringUtils;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.refresh.PtrCustomLayout;
import com.android.customviews.viewpager.ViewPagerFixed;
import com.base.BaseFragment;
import com.litesuits.orm.LiteOrm;
import com.zensalio.api.ErrorcodeException;
import com.zensalio.api.model.ChannelEntity;
import com.zensalio.api.model.PhoneTabModel;
import com.zensalio.drug.R;
import com.zensalio.drug.event.ChannelListEvent;
import com.zensalio.drug.event.CodeOnlyEvent;
import com.zensalio.drug.event.IntValueEvent;
import com.zensalio.drug.event.StartupEventPoster;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.data_tab.YouzanActivity;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.AppPreferences;
import com.zensalio.drug.util.LiteOrmUtil;
import com.zensalio.drug.util.ObservableUtil;
import com.zensalio.drug.util.ViewClickObservables;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;

import rx.Observable;

public class NewsFragment extends BaseFragment {

    /**
     * Set in onCreate, so it is available before onViewCreated can start a load that queries it.
     */
    LiteOrm liteOrm;
    private NewsPagerAdapter pagerAdapter;

    @BindView(R.id.it_news)
    TabLayout mTabLayout;
    @BindView(R.id.vp_news)
    ViewPagerFixed mVpNews;
    @BindView(R.id.empty_view)
    View mEmptyView;
    @BindView(R.id.detail_view)
    View mDetailView;
    @BindView(R.id.load_more_list_view_ptr_frame)
    PtrCustomLayout mLoadMoreListViewPtrFrame;
    @BindView(R.id.add)
    View mAddBtn;
    /**
     * Replaced wholesale by onChannelChanged; the two lists are kept disjoint there by their
     * isSelected flags.
     */
    ArrayList<ChannelEntity> inUseChannels = new ArrayList<>();
    ArrayList<ChannelEntity> notInUseChannels = new ArrayList<>();
    /**
     * Dot shown on the first tab; recreated by addRedDot whenever it is null or has been detached
     * from a tab.
     */
    ImageView redDot;
    /**
     * Once news data loaded we'll never reload it
     */
    boolean dataLoaded;
    /**
     * Set when the locally stored channels differ from the server's.
     */
    boolean channelsChanged;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static NewsFragment newInstance() {
        Bundle args = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liteOrm = LiteOrmUtil.INSTANCE.getLiteOrm();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Despite the name, this wires the pull-to-refresh handler, the add-button click
        // subscription and the tab listener for the freshly bound views.
        unsubscribeSubscriptions();
        if (!dataLoaded) {
            loadChannels();
        }
    }

    private void unsubscribeSubscriptions() {
        // Runs on each view creation because the views, and the listeners on them, are new each
        // time.
        mLoadMoreListViewPtrFrame.setEnabled(true);
        mLoadMoreListViewPtrFrame.setPtrHandler(new NewsFragmentRefreshHandler(this));
        addSubscription(ViewClickObservables.clicks(mAddBtn).subscribe(new ChannelSelectSubscriber(this)));
        mTabLayout.addOnTabSelectedListener(new TabSelectListener(this));
    }

    /**
     * The null check lets this run after the views have been unbound without crashing.
     */
    void setEmptyAndDetailVisibility(int emptyViewVisibility, int detailViewVisibility) {
        if (mEmptyView != null && mDetailView != null) {
            mEmptyView.setVisibility(emptyViewVisibility);
            mDetailView.setVisibility(detailViewVisibility);
        }
    }

    final void loadChannels() {
        // -1 means no requested page; setupViewPager turns any negative position into 1.
        loadChannelsFromNetwork(-1);
    }

    private void loadChannelsFromNetwork(int pageIndex) {
        if (!AppNetworkUtils.checkNetwork(activity)) {
            // With no network the empty view replaces the pager and nothing is requested.
            setEmptyAndDetailVisibility(View.VISIBLE, View.GONE);
        } else {
            // Drops the old channel table the first time this runs
            new AppPreferences().runOnce("clearChannelTable3120", firstRun -> {
                if (firstRun) {
                    liteOrm.dropTable("channel3120");
                }
            });
            // liteOrm.query is evaluated at this point, on the calling thread, because it is an
            // argument; only the zip and the emissions move to the IO thread.
            addSubscription(Observable.zip(
                    api.usrinfotag(DeviceIdProvider.getDeviceId(), UserManager.getInstance().getUid())
                            .compose(ApiTransformers.applyIoThread()),
                    ObservableUtil.justObservable(liteOrm.query(ChannelEntity.class))
                            .compose(ApiTransformers.applyIoThread()),
                    CombineTabsFunction.create(this))
                    .compose(ApiTransformers.applySchedulers())
                    .compose(new ProgressTransformer(this))
                    .subscribe(new ChannelListSubscriber(this, pageIndex)));
        }
    }

    /**
     * Merges the server's channels into the locally stored ones.
     */
    final List<ChannelEntity> mergeChannels(PhoneTabModel model, ArrayList<ChannelEntity> localChannels) {
        if (model.success && model.status != 0) {
            // Stores the store URL in a static field as a side effect of every successful
            // response.
            YouzanActivity.sStoreUrl = model.storeUrl;
            // Null tag lists become empty so the loops and the combined list below never see null.
            if (model.inUseTag == null) {
                model.inUseTag = new ArrayList<>();
            }
            if (model.notinUseTag == null) {
                model.notinUseTag = new ArrayList<>();
            }
            for (ChannelEntity channel : model.inUseTag) {
                channel.isSelected = true;
            }
            ArrayList<ChannelEntity> serverChannels = new ArrayList<>(model.inUseTag);
            serverChannels.addAll(model.notinUseTag);
            if (localChannels.size() > 0) {
                channelsChanged = false;
                // index-- re-checks the slot after remove shifts the next element into it; without
                // it a neighbour would be skipped.
                for (int index = 0; index < localChannels.size(); index++) {
                    if (!serverChannels.contains(localChannels.get(index))) {
                        localChannels.remove(index);
                        channelsChanged = true;
                        index--;
                    }
                }
                // Sizes that differ after pruning mean the server has channels the local list
                // lacks; any mismatch here also sets channelsChanged.
                if (serverChannels.size() != localChannels.size()) {
                    for (int index = 0; index < serverChannels.size(); index++) {
                        ChannelEntity channel = serverChannels.get(index);
                        if (!localChannels.contains(channel)) {
                            localChannels.add(channel.copy());
                        }
                        channelsChanged = true;
                    }
                }
                // Compares type ids, not objects, so a front channel with the same id but other
                // fields counts as unchanged.
                if (serverChannels.size() > 0 && localChannels.size() > 0
                        && !TextUtils.equals(serverChannels.get(0).typeId, localChannels.get(0).typeId)) {
                    ChannelEntity first = serverChannels.get(0);
                    // remove uses ChannelEntity equality, so it removes whichever local entry
                    // matches the server's first channel before the server instance is inserted at
                    // index 0.
                    localChannels.remove(first);
                    first.isSelected = true;
                    localChannels.add(0, first);
                    channelsChanged = true;
                }
            }
            if (UserManager.getInstance().isUserLogin()) {
                // A logged-in user with a local list the server has not yet stored gets that list
                // uploaded; otherwise the server's list wins.
                if (localChannels.size() > 0 && !model.isServiceSavedData()) {
                    saveTags(localChannels);
                } else {
                    localChannels = serverChannels;
                }
            } else if (localChannels.isEmpty()) {
                saveChannelsInBackground(model.inUseTag, model.notinUseTag);
                localChannels = serverChannels;
            }
        } else if (localChannels.size() <= 0) {
            // Reached only when the response failed and there is no local list to return.
            throw new ErrorcodeException(model.errCode);
        }
        return localChannels;
    }

    /**
     * Stop the ptr refresh.
     */
    final void stopRefresh() {
        // Null-guarded because the refresh frame is cleared when the views are unbound.
        if (mLoadMoreListViewPtrFrame != null) {
            mLoadMoreListViewPtrFrame.refreshComplete();
        }
    }

    /**
     * position < 0 defaults to 1, and a position past the end falls back to 0. Example: 3 channels
     * and position -1 open page 1; 1 channel and position -1 open page 0.
     */
    void setupViewPager(ArrayList<ChannelEntity> list, int position) {
        // The adapter is rebuilt even when the views are gone; it is only attached when both the
        // tabs and the pager exist.
        pagerAdapter = new NewsPagerAdapter(getChildFragmentManager(), list);
        if (mTabLayout != null && mVpNews != null) {
            mVpNews.setAdapter(pagerAdapter);
            if (position < 0) {
                position = 1;
            }
            if (list.size() <= position) {
                mVpNews.setCurrentItem(0);
            } else {
                mVpNews.setCurrentItem(position);
            }
            // Tabs are created from the pager's adapter here, so addRedDot and adjustTabLayout
            // must come after this call.
            mTabLayout.setupWithViewPager(mVpNews);
            addRedDot();
            adjustTabLayout(mTabLayout);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private void addRedDot() {
        // Re-adds the dot when it was never made or when rebuilding the tabs left it without a
        // parent.
        if (redDot == null || redDot.getParent() == null) {
            if (mTabLayout.getTabCount() > 0) {
                TabLayout.Tab tab = mTabLayout.getTabAt(0);
                if (tab != null) {
                    // The tab's view is not public, so it is read reflectively.
                    LinearLayout tabContainer = null;
                    try {
                        Field mView = TabLayout.Tab.class.getDeclaredField("view");
                        mView.setAccessible(true);
                        // If the field is missing or inaccessible the container stays null and no
                        // dot is added.
                        tabContainer = (LinearLayout) mView.get(tab);
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                    if (tabContainer != null) {
                        // Horizontal orientation puts the dot beside the tab text instead of below
                        // it.
                        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
                        tabContainer.setGravity(Gravity.CENTER);

                        redDot = new ImageView(UiThreadUtils.getContext());
                        redDot.setId(R.id.red_dot);
                        tabContainer.addView(redDot);
                        redDot.setImageResource(R.drawable.red_dot);
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) redDot.getLayoutParams();
                        // 7dp square; the negative left margin pulls it 3dp over the text and the
                        // bottom margin lifts it 5dp.
                        lp.width = lp.height = ScreenUtil.dpToPx(7);
                        lp.leftMargin = 0 - ScreenUtil.dpToPx(3);
                        lp.bottomMargin = ScreenUtil.dpToPx(5);
                        redDot.setLayoutParams(lp);
                        // Applies the current sticky unread count at once so a new dot does not
                        // wait for the next event.
                        onEvent(EventBus.getDefault().getStickyEvent(IntValueEvent.class));
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The label is passed as is to countClick.
        countClick("资讯");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && activity != null && isAdded()) {
            countClick("资讯");
        }
        // Runs on every visibility change, including before the view exists, so it receives a
        // possibly null pager.
        setViewPager(mVpNews, isVisibleToUser);
        // Loads only once the view exists, the tab is visible and no data has loaded yet.
        if (getView() != null && isVisibleToUser && !dataLoaded) {
            loadChannels();
        }
    }

    @Override
    public void onConnected(boolean connected) {
        super.onConnected(connected);
        // A reconnect retries a load that failed or never ran.
        if (connected && !dataLoaded) {
            loadChannels();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelChanged(ChannelListEvent event) {
        // The event's type carries the page to show after the update.
        int currentPosition = event.getType();
        // A null list means only a page switch was requested; channels and storage are left
        // untouched.
        if (event.getSelectedChannels() == null || event.getRecommendedChannels() == null) {
            mVpNews.setCurrentItem(currentPosition, false);
            return;
        }

        inUseChannels = event.getSelectedChannels();
        notInUseChannels = event.getRecommendedChannels();
        // Flags are reset to match the list each channel is in, because buildTagString sends only
        // selected channels.
        for (ChannelEntity channel : inUseChannels) {
            channel.isSelected = true;
        }

        for (ChannelEntity channel : notInUseChannels) {
            channel.isSelected = false;
        }

        // Logged-in users store selected channels on the server; guests store both lists in the
        // local table.
        if (UserManager.getInstance().isUserLogin()) {
            saveTags(inUseChannels);
        } else {
            saveChannelsInBackground(inUseChannels, notInUseChannels);
        }

        // Reset the adapter so the ViewPager rebuilds its pages
        pagerAdapter.setChannels(inUseChannels);

        mVpNews.setAdapter(pagerAdapter);
        pagerAdapter.setChannels(inUseChannels);
        mTabLayout.setupWithViewPager(mVpNews);
        addRedDot();
        adjustTabLayout(mTabLayout);

        // false jumps without animation, after the new pages exist.
        mVpNews.setCurrentItem(currentPosition, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogin(CodeOnlyEvent event) {
        // Keeps page 0 open if it is the current page; otherwise -1 lets setupViewPager choose its
        // default.
        int currentPosition = -1;
        if (mVpNews != null && mVpNews.getCurrentItem() == 0) {
            currentPosition = 0;
        }
        loadChannelsFromNetwork(currentPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogout(StartupEventPoster event) {
        loadChannels();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(IntValueEvent event) {
        // A missing sticky event counts as zero, which hides the dot.
        int unreadCount = event == null ? 0 : event.getValue();
        if (redDot != null) {
            // INVISIBLE, not GONE, so the tab keeps its width whether or not the dot shows.
            redDot.setVisibility(unreadCount > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Save channels in another background thread.
     *
     * @param inUseChannels       in use channels
     * @param notInUseChannels not in use channels
     */
    final void saveChannelsInBackground(@NonNull final List<ChannelEntity> inUseChannels,
                                        @NonNull final List<ChannelEntity> notInUseChannels) {
        // Copies are taken so later changes to the caller's lists do not alter what the background
        // thread writes.
        ArrayList<ChannelEntity> selected = new ArrayList<>(inUseChannels);
        ArrayList<ChannelEntity> recommended = new ArrayList<>(notInUseChannels);
        ThreadManager.getThread("ChannelDatabaseThread").post(PostListRunnable.create(selected, recommended));
    }

    /**
     * Appends recommended to selected, so the passed selected list is changed. The table is
     * emptied before saving, making the stored rows exactly the combined list.
     */
    static void saveChannels(List<ChannelEntity> selected, List<ChannelEntity> recommended) {
        selected.addAll(recommended);
        LiteOrmUtil.INSTANCE.getLiteOrm().deleteAll(ChannelEntity.class);
        LiteOrmUtil.INSTANCE.getLiteOrm().save(selected);
    }

    /**
     * Save tags to server.
     *
     * @param inUseChannels in use channels
     */
    private void saveTags(@NonNull List<ChannelEntity> inUseChannels) {
        // Guests never reach the server; mergeChannels and onChannelChanged also route them to
        // local storage.
        if (UserManager.getInstance().isUserLogin()) {
            String tags = buildTagString(inUseChannels);
            addSubscription(api.savetag(DeviceIdProvider.getDeviceId(),
                    UserManager.getInstance().getUid(), tags, UserManager.getInstance().getToken())
                    .compose(ApiTransformers.applySchedulers())
                    .subscribe(new BaseModelSubscriber(this)));
        }
    }

    /**
     * Get tags in specific format.
     *
     * @param inUseChannels in use channels
     * @return "typeId,name" entries of the selected channels, separated by semicolons
     */
    private String buildTagString(List<ChannelEntity> inUseChannels) {
        // Example: ("1","A",selected), ("2","B",unselected), ("3","C",selected) give "1,A;3,C".
        // The trailing ";" is removed, and a list with no selected channel gives "".
        StringBuilder appender = new StringBuilder();
        for (ChannelEntity channel : inUseChannels) {
            if (channel != null && channel.isSelected) {
                appender.append(channel.typeId).append(",").append(channel.name).append(";");
            }
        }
        if (appender.length() > 0) {
            appender.deleteCharAt(appender.length() - 1);
        }
        return appender.toString();
    }

    /**
     * Adjust tab layout mode and gravity.
     *
     * @param tabLayout TabLayout
     */
    public void adjustTabLayout(TabLayout tabLayout) {
        // The layout's measured width is the budget the tab widths are compared with.
        int mPaddingTop = tabLayout.getMeasuredWidth();
        int mAllTabWidth = 0;

        // Measures each direct child unconstrained and stops as soon as the running sum exceeds
        // the budget, since an overflow is all that matters.
        for (int index = 0; index < tabLayout.getChildCount(); index++) {
            View tabView = tabLayout.getChildAt(index);
            tabView.measure(0, 0);
            mAllTabWidth += tabView.getMeasuredWidth();
            if (mAllTabWidth > mPaddingTop) {
                break;
            }
        }

        // Both branches stay scrollable; tabs that fit fill the width by weight, and tabs that
        // overflow keep their natural widths, centred.
        if (mAllTabWidth <= mPaddingTop) {
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            updateTabWidths(true);
        } else {
            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            updateTabWidths(false);
        }
    }

    void updateTabWidths(boolean fixEqually) {
        // The first child of the tab layout is treated as the strip holding one view per tab, in
        // tab order.
        ViewGroup tabStrip = (ViewGroup) mTabLayout.getChildAt(0);
        int index = 0;
        while (index < tabStrip.getChildCount()) {
            View child = tabStrip.getChildAt(index);
            CharSequence title = mTabLayout.getTabAt(index).getText();
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
            if (fixEqually) {
                // Width 0 with a weight shares the strip width in proportion to the weights.
                lp.width = 0;
                // Weight is 2 plus a base: 2 by default, the title length for a title
                // StringUtils.isFullWidth accepts, or the full-width char count plus 1 for a mixed
                // title. Example: "News" gives 4, a 3-char full-width title gives 5, and a title
                // with 1 full-width char gives 4.
                int weight = 2;
                if (StringUtils.isFullWidth(title)) {
                    weight = title.length();
                } else if (StringUtils.hasFullWidthChars(title)) {
                    weight = StringUtils.countFullWidthChars(title) + 1;
                }
                weight += 2;
                lp.weight = weight;
            } else {
                lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                // Weight 0 with wrap-content undoes a previous equal-fill layout.
                lp.weight = 0;
            }
            child.setLayoutParams(lp);
            index++;
        }
    }
}
