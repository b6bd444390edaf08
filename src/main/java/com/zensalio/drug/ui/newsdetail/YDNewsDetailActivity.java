/*
 * Shows a news article in a YDWebView added at runtime, with a nav bar, a bottom bar for share and
 * comments, and pull-to-refresh. onCreate builds the views, then loadContent works out the comment
 * topic's source id from mExternalNewsId or the URL. It shows the comment entry and initialises
 * the Cyan SDK only when that id is non-empty, binds the web clients with that state, and loads
 * the page when online. onResume re-reads the comment count, and the bottom bar's click listener
 * is replaced through setNullTopicId or setNonNullTopicId. Back presses walk the web history
 * first, and EventBus events reload bookmark state or call a page script.
 */
package com.zensalio.drug.ui.newsdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.ScreenUtil;
import com.android.common.util.WebViewUtils;
import com.android.customviews.refresh.PtrCustomLayout;
import com.android.customviews.widget.BottomBar;
import com.android.customviews.widget.CommonNavBarView;
import com.base.YDDetailBaseActivity;
import com.zensalio.api.interfaces.CoverUrlWrapper;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CircleFollowEvent;
import com.zensalio.drug.event.CodeOnlyEvent;
import com.zensalio.drug.event.EmptyEventFour;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.newsdetail.subscribe.SubscribeJsBridge;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.CyanCommentHelper;
import com.zensalio.drug.util.NavBarStyler;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.webviews.NewsContentUtil;
import com.zensalio.drug.webviews.WebViewHelper;
import com.zensalio.drug.widget.YDWebView;
import com.zensalio.drug.widget.bttom_share.ShareCallback;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YDNewsDetailActivity extends YDDetailBaseActivity implements ShareCallback {

    /**
     * Click ids passed to countClick for share, comment and collect taps.
     */
    public static final String ID_CLICK_SHARE = "share";
    public static final String ID_CLICK_COMMENT = "comment";
    public static final String ID_CLICK_COLLECT = "collect";

    /**
     * Intent keys read in handleIntent and written by the start helpers.
     */
    private static final String EXTRA_DETAIL_URL = "KEY_DETAIL_URL";
    private static final String EXTRA_COVER_URL = "KEY_COVER_URL";
    private static final String EXTRA_FROM_ACTIVITY = "KEY_FROM_ACTIVITY";
    private static final String EXTRA_SHOW_CLOSE_BTN = "KEY_SHOW_CLOSE_BTN";
    public static final String KEY_TAG_ID = "tagId";
    public static final String KEY_AUTHOR = "author";
    @BindView(R.id.detail_view)
    protected RelativeLayout mDetailView;
    @BindView(R.id.empty_view)
    protected LinearLayout mEmptyView;
    @BindView(R.id.app_navbar)
    CommonNavBarView mNavBarView;
    @BindView(R.id.botton_bar)
    protected BottomBar mBottomBar;

    @BindView(R.id.webContainer)
    FrameLayout mWebContainer;
    YDNewsDetailActivity self;

    YDWebView webView;

    String fromActivity;
    String coverUrl;
    String tagId;
    String author;

    /**
     * Set by updateTopicState and handed to the web client when it is bound.
     */
    boolean hasComments;
    /**
     * Kept in step with the collection button's selected state by doOnSelected and doOnUnSelected.
     */
    boolean collected;
    boolean navBarVisible = true;
    int historyDepth;
    boolean showCloseButton;
    String pendingTitle;
    protected String mDetailUrl;
    /**
     * Source id of the comment topic. When it is empty, the page shows no comments.
     */
    protected String mTopicSourceIds;
    protected long mTopicId;
    protected String mTopicTitle;
    protected String mTopicUrl;
    protected boolean mShowProgress = true;

    @BindView(R.id.load_more_list_view_ptr_frame)
    protected PtrCustomLayout mLoadMoreListViewPtrFrame;

    /**
     * state sets the empty view and detailState sets the detail view. Skipped when either view
     * isn't bound.
     */
    protected void visibleSet(int state, int detailState) {
        if (mEmptyView == null || mDetailView == null) {
            return;
        }
        mEmptyView.setVisibility(state);
        mDetailView.setVisibility(detailState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cy_news_detail_ptr_layout_without_comment);
        ButterKnife.bind(this);
        self = this;
        // Builds the web view, nav bar and bottom bar before loadContent, which uses webView and
        // mBottomBar.
        unsubscribeSubscriptions();

        loadContent();
        bindListeners();
    }

    @Override
    protected void handleIntent(Intent intent) {
        if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_DETAIL_URL)) {
            mDetailUrl = intent.getStringExtra(EXTRA_DETAIL_URL);
        }

        if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_COVER_URL)) {
            coverUrl = intent.getStringExtra(EXTRA_COVER_URL);
        }
        if (AppNetworkUtils.hasIntentExtra(intent, KEY_TAG_ID)) {
            tagId = intent.getStringExtra(KEY_TAG_ID);
        }

        if (AppNetworkUtils.hasIntentExtra(intent, KEY_AUTHOR)) {
            author = intent.getStringExtra(KEY_AUTHOR);
        }

        if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_FROM_ACTIVITY)) {
            fromActivity = intent.getStringExtra(EXTRA_FROM_ACTIVITY);
        }

        showCloseButton = intent.getBooleanExtra(EXTRA_SHOW_CLOSE_BTN, false);
    }

    private void unsubscribeSubscriptions() {
        setupWebView();

        setupNavBar();
        setupBottomBar();

    }

    private void loadContent() {
        // Must run before bindWebClients, which reads hasComments and mTopicSourceIds when it
        // builds the web client.
        updateTopicState(mDetailUrl, mExternalNewsId);
        bindWebClients(self, webView);
        // When offline, the page isn't loaded and the empty view replaces the detail view.
        if (!AppNetworkUtils.checkNetwork(self)) {
            visibleSet(View.VISIBLE, View.GONE);
        } else {
            // load website
            webView.loadUrl(mDetailUrl);
        }

    }


    private void setupBottomBar() {
        // Leaves only share: the back and collection buttons are hidden and share is moved 12 dp
        // from the left.
        mBottomBar.getBackButton().setVisibility(View.GONE);
        mBottomBar.getCollectionButton().setVisibility(View.GONE);
        mBottomBar.setShareIcon(R.drawable.bottom_share);
        View shareView = mBottomBar.getShareButton();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) shareView.getLayoutParams();
        layoutParams.leftMargin = ScreenUtil.dpToPx(12.0F);
        shareView.setLayoutParams(layoutParams);
    }

    private void setupWebView() {
        webView = new YDWebView(self);
        // Page scripts reach SubscribeJsBridge under the name "news_detail_js_interface".
        webView.addJavascriptInterface(new SubscribeJsBridge(self), "news_detail_js_interface");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Index 0 places the web view beneath any other children of the container.
        mWebContainer.addView(webView, 0, params);
        // The long-press subscription is registered through addSubscription.
        addSubscription(webView.enableImageLongClickEvent(this));
    }

    private void setupNavBar() {
        NavBarStyler.applyNavBarStyle(mNavBarView);
        ViewClickObservables.clicks(mNavBarView.getRightContainer())
                .subscribe(new ShareSubscriber(this));
    }

    private void hideNavBarItems() {
        mNavBarView.getRightContainer().setVisibility(View.GONE);
    }

    /**
     * Shows a black close text on the left side of the nav bar.
     */
    private void showCloseNavItem() {
        mNavBarView.setLeftTextToRightColor(R.color.black);
        mNavBarView.setLeftTextToRight(getResources().getString(R.string.tabbar_close), ShareClickListener.create(this));
    }

    /**
     * With no recorded caller, acts like back. Otherwise it resolves the caller's class by name
     * and starts it with FLAG_ACTIVITY_CLEAR_TOP, so if that activity is already in the task,
     * those above it are closed. An unknown class name only prints a stack trace.
     */
    static void onCloseClick(YDNewsDetailActivity activity, View view) {
        if (TextUtils.isEmpty(activity.fromActivity)) {
            activity.onBackPressed();
        } else {
            Class<?> activityClass;
            try {
                activityClass = Class.forName(activity.fromActivity);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                activityClass = null;
            }
            if (activityClass != null) {
                Intent intent = new Intent(activity, activityClass);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        }
    }


    private void bindWebClients(Activity activity, WebView webView) {
        // hasComments and mTopicSourceIds are passed as they stand now; later reassigning the
        // fields doesn't change the arguments already given.
        webView.setWebViewClient(new NewsDetailWebViewClient(this, activity, hasComments, mTopicSourceIds));
        webView.setWebChromeClient(new NewsDetailChromeClient(this));
    }

    void updateTopicState(String topicUrl, String sourceId) {
        // When offline, shows the empty view and leaves every topic field unchanged.
        if (!AppNetworkUtils.checkNetwork(self)) {
            visibleSet(View.VISIBLE, View.GONE);
            return;
        }
        mTopicUrl = topicUrl;
        // For example, an empty sourceId with a URL gives an id extracted from that URL, while a
        // non-empty sourceId is used as is.
        mTopicSourceIds = TextUtils.isEmpty(sourceId) ? WebViewHelper.extractNewsId(mTopicUrl) : sourceId;

        // With no id there is no comment topic: the comment entry and the whole bottom bar are
        // hidden, and the SDK is not initialised.
        if (TextUtils.isEmpty(mTopicSourceIds)) {
            mBottomBar.setCommentVisible(false);
            hasComments = false;
            mBottomBar.setVisibility(View.GONE);
            return;
        }
        mBottomBar.setCommentVisible(true);
        hasComments = true;
        mBottomBar.setVisibility(View.VISIBLE);
        //     初始化畅言 SDK
        initCy();

    }


    @Override
    public void collection(String bookMarkId) {
        super.collection(bookMarkId);

        // For example, bookMarkId "42" and page title "Flu" are logged as "42/Flu".
        String bookMarkIdWithTitle = bookMarkId + "/" + webView.getTitle();
        AnalyticsUtil.logNewsCollect(self, bookMarkIdWithTitle);
        countClick(ID_CLICK_COLLECT);
    }

    @NonNull
    private String buildTrackingParams() {
        // For example, source id "123" gives "ozobjpid=123&ozobjarea=-".
        return "ozobjpid=" + mTopicSourceIds + "&ozobjarea=-";
    }


    @Override
    public void doOnSelected() {
        mBottomBar.getCollectionButton().setSelected(true);
        collected = true;
    }


    @Override
    public void doOnUnSelected() {
        mBottomBar.getCollectionButton().setSelected(false);
        collected = false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private void bindListeners() {
        mLoadMoreListViewPtrFrame.setEnabled(true);
        mLoadMoreListViewPtrFrame.setPtrHandler(new NewsDetailRefreshHandler(this));

        ViewClickObservables.clicks(mBottomBar.getShareContainer()).subscribe(new NewsShareSubscriber(this));
        ViewClickObservables.clicks(mBottomBar.getCommentButton()).subscribe(new CommentEntrySubscriber(this));
    }


    @Override
    protected void onDestroy() {
        // The web view is unsubscribed and destroyed before super.onDestroy.
        if (webView != null) {
            webView.unsubscribe();
            WebViewUtils.destroyWebView(webView);
            WebViewUtils.disableLayer(webView);
        }

        // Drops the NewsContentUtil content stored for this topic URL.
        NewsContentUtil.INSTANCE.clearContent(mTopicUrl);

        super.onDestroy();
    }


    protected void initCy() {
        // Loads the topic for the URL, source id and title; TopicLoadListener receives the result.
        CyanCommentHelper.loadTopic2(self, mTopicUrl, mTopicSourceIds, mTopicTitle, new TopicLoadListener(this));
    }

    /**
     * Shows the count and installs the shared listener. Its handler, onNullTopicCommentClick, has
     * an empty body, so taps do nothing.
     */
    protected void setNullTopicId(int count) {
        if (mBottomBar != null) {
            mBottomBar.setCommentCount(count);
            mBottomBar.setCommentClickListener(NullTopicCommentClickListener.getInstance());
        }
    }

    static void onNullTopicCommentClick(View view) {
    }


    /**
     * Same count update, but with a listener that routes taps to onCommentClick.
     */
    protected void setNonNullTopicId(int count) {
        if (mBottomBar != null) {
            mBottomBar.setCommentCount(count);
            mBottomBar.setCommentClickListener(NewsDetailClickListener.create(this));
        }
    }

    static void onCommentClick(YDNewsDetailActivity activity, View view) {
        // Opens the comment list only after ensureLogin passes, and only then is the comment click
        // counted.
        if (UserManager.getInstance().ensureLogin(activity.self)) {
            CyanCommentHelper.startCommentList(activity.self, activity.mTopicId, activity.mTopicSourceIds);
            activity.countClick(ID_CLICK_COMMENT);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so the count is refreshed when returning, for example from the
        // comment list.
        getCommentCount();
    }


    @Override
    @NonNull
    public Map<String, String> getPageOzprm() {
        // tagId and author are null here when their extras were missing.
        Map<String, String> ozprm = new HashMap<>();
        ozprm.put("id", mTopicSourceIds);
        ozprm.put("cid", tagId);
        ozprm.put("bid", author);
        return ozprm;
    }

    protected void getCommentCount() {
        CyanCommentHelper.getCommentCount2(self, mTopicSourceIds, mTopicUrl, mTopicId, new TopicCountListener(this));
    }


    @Override
    public void onBackPressed() {
        // Steps back in web history first and shows the close item, giving a way out without
        // walking back through every page.
        if (webView != null && webView.canGoBack()) {
            showCloseNavItem();
            webView.goBack();
            // Once back at the first page, the source id is restored from mExternalNewsId, and
            // topic state is then recomputed for mTopicUrl.
            if (!webView.canGoBack()) {
                mTopicSourceIds = mExternalNewsId;
            }
            updateTopicState(mTopicUrl, mTopicSourceIds);
        } else {
            super.onBackPressed();
        }

    }


    /**
     * 跳转至新闻详情页
     */
    @NonNull
    public static Intent getIntent(Context context, String newsDetailUrl) {
        // Sets only the URL and the close flag, without cover, tag or external id.
        Intent intent = new Intent(context, YDNewsDetailActivity.class);
        intent.putExtra(EXTRA_DETAIL_URL, newsDetailUrl);
        intent.putExtra(EXTRA_SHOW_CLOSE_BTN, true);
        return intent;
    }


    public static void start(Context context, String newsDetailUrl, String externalNewsId, String coverUrl) {
        Intent intent = new Intent(context, YDNewsDetailActivity.class);
        intent.putExtra(EXTRA_DETAIL_URL, newsDetailUrl);
        intent.putExtra(EXTRA_SHOW_CLOSE_BTN, true);
        // The external id goes under the literal key "KEY_EXTERNAL", not under one of the
        // constants above.
        intent.putExtra("KEY_EXTERNAL", externalNewsId);
        intent.putExtra(EXTRA_COVER_URL, coverUrl);
        context.startActivity(intent);
    }

    public static void start(Activity activity, String newsDetailUrl, @NonNull CoverUrlWrapper coverUrlWrapper) {
        Intent intent = new Intent(activity, YDNewsDetailActivity.class);
        intent.putExtra("KEY_EXTERNAL", coverUrlWrapper.getInformationId());
        intent.putExtra(EXTRA_COVER_URL, coverUrlWrapper.getCoverUrl());
        intent.putExtra(KEY_TAG_ID, coverUrlWrapper.getTagId());
        intent.putExtra(KEY_AUTHOR, coverUrlWrapper.getAuthor());
        intent.putExtra(EXTRA_DETAIL_URL, newsDetailUrl);
        // Records the caller's class name so onCloseClick can return to it.
        intent.putExtra(EXTRA_FROM_ACTIVITY, activity.getClass().getName());
        activity.startActivity(intent);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeOnlyEvent event) {
        // Re-checks the bookmark and reloads the page, the same as the EmptyEventFour handler.
        reloadBookmarkState();
    }

    private void reloadBookmarkState() {
        // Checks the bookmark for mExternalNewsId, then loadContent recomputes topic state,
        // rebinds the web clients and reloads the URL.
        checkBookMark(mExternalNewsId);
        loadContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EmptyEventFour event) {
        reloadBookmarkState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CircleFollowEvent event) {
        // Only successful follows reach the page. For example, user id "u1" with action 1 runs
        // javascript:freshen("u1", 1).
        if (webView != null && event.getFollowResult().isSuccess()) {
            int action = event.getFollowResult().getAction();
            String userId = event.getCircleUser().getUserId();
            webView.loadUrl(String.format(Locale.CHINA, "javascript:freshen(\"%s\", %d)", userId, action));
        }
    }

    @Override
    public String getFriendlyPageName() {
        // With a null title, the name ends in "-null".
        return "资讯详情页" + "-" + mTopicTitle;
    }
}
