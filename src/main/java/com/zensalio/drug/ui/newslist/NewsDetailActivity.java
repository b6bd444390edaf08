/*
 * Shows one news article in a WebView with pull-to-refresh, a share button in the nav bar and a
 * bottom bar, and lets a logged-in user bookmark the article. The static start methods put the
 * URL, an optional id and flags for where the article was opened from into the Intent. onCreate
 * reads them back in parseIntent, builds the views, attaches the web and refresh listeners and
 * finally loads the page. The fields currentUrl, pageUrl and externalId are shared by loading,
 * back navigation and bookmarking. EventBus events arrive on the main thread and either reload the
 * page or pass a follow result into the page through JavaScript.
 */
package com.zensalio.drug.ui.newslist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.ActivityLauncher;
import com.android.common.util.DeviceIdProvider;
import com.android.common.util.ScreenUtil;
import com.android.common.util.WebViewUtils;
import com.android.customviews.refresh.PtrCustomLayout;
import com.android.customviews.widget.BottomBar;
import com.android.customviews.widget.CommonNavBarView;
import com.base.BaseSwipeBackActivity;
import com.rx.transformer.ApiTransformers;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.zensalio.api.model.FindListBean.InformationNavBean;
import com.zensalio.api.model.ParseJson;
import com.zensalio.api.model.ZiXunfavoListModel.Bookmarkinformation;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CircleFollowEvent;
import com.zensalio.drug.event.CodeOnlyEvent;
import com.zensalio.drug.event.EmptyEventFour;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.MainActivity;
import com.zensalio.drug.util.AnalyticsUtil;
import com.android.common.util.NetworkChecker;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.NavBarStyler;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.webviews.NewsContentUtil;
import com.zensalio.drug.webviews.WebViewHelper;
import com.zensalio.drug.widget.YDWebView;
import com.zensalio.drug.widget.bttom_share.ShareCallback;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class NewsDetailActivity extends BaseSwipeBackActivity implements IWeiboHandler.Response, ShareCallback {
    /**
     * Intent extra keys; the start methods and parseIntent must use the same strings or the extras
     * are lost.
     */
    private static final String EXTRA_DETAIL_FIND = "KEY_DETAIL_FIND";
    private static final String EXTRA_DETAIL_FAV = "KEY_DETAIL_FAV";
    private static final String VALUE_ZERO2 = "0";
    private static final String VALUE_ONE2 = "1";
    private static final String EXTRA_DETAIL_URL = "DetailUrl";
    private static final String EXTRA_BACK_TO_HOME = "KEY_BACK_TOHOME";
    private static final String EXTRA_EXTERNAL = "KEY_EXTERNAL";
    private static final String EXTRA_FROM_NEWS_BANNER = "isFromNewsBanner";
    private static final String EXTRA_FROM_AD_IMAGE = "isFromAdImageFragment";
    /**
     * Set by loadDetailUrl: true when a non-empty news id was resolved into currentUrl.
     */
    boolean hasContentUrl;
    /**
     * Holds a news id rather than a URL, either the external id or one extracted from the page
     * URL; bookmarking and analytics use it.
     */
    String currentUrl;
    String pageUrl;
    String detailUrl, externalId;
    NewsDetailActivity activity;
    private boolean backToHome;
    boolean fromAdImage;
    boolean extraFlag;
    private Bookmarkinformation favoriteInfo;
    private InformationNavBean findInfo;
    String coverUrl;
    String extraText;
    YDWebView webView;
    boolean fromNewsBanner;
    /**
     * Sent as the type argument of every bookmark request; nothing shown changes it from "0".
     */
    String bookmarkType = VALUE_ZERO2;
    boolean enabled = true;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;
    @BindView(R.id.detail_view)
    RelativeLayout mDetailView;
    @BindView(R.id.load_more_list_view_ptr_frame)
    PtrCustomLayout mLoadMoreListViewPtrFrame;
    @BindView(R.id.webContainer)
    FrameLayout mWebContainer;
    @BindView(R.id.app_navbar)
    CommonNavBarView mNavBarView;
    @BindView(R.id.botton_bar)
    BottomBar mBottomBar;

    /**
     * view内容展示变换
     *
     * @param emptyType  空页面
     * @param detailType 内容页面
     */
    void setContentVisibility(int emptyType, int detailType) {
        // Callers pass View constants, e.g. (VISIBLE, GONE) shows the empty view and hides the
        // article; the call does nothing while the bound views are null.
        if (mEmptyView != null && mDetailView != null) {
            mEmptyView.setVisibility(emptyType);
            mDetailView.setVisibility(detailType);
        }
    }

    public static void start(Context context, String url, String id) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra(EXTRA_DETAIL_URL, url);
        intent.putExtra(EXTRA_EXTERNAL, id);
        context.startActivity(intent);
    }

    /**
     * info and info.information must be non-null, because the id is read from them before the
     * Activity starts.
     */
    public static void start(Context context, String url, Bookmarkinformation info) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra(EXTRA_DETAIL_URL, url);
        intent.putExtra(EXTRA_DETAIL_FAV, info);
        intent.putExtra(EXTRA_EXTERNAL, info.information.informationId);
        context.startActivity(intent);
    }

    /**
     * findInfo supplies both the URL and the id, and is also passed whole so that parseIntent can
     * read its cover URL.
     */
    public static void start(Context context, InformationNavBean findInfo) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra(EXTRA_DETAIL_URL, findInfo.getRequestUrl());
        intent.putExtra(EXTRA_DETAIL_FIND, findInfo);
        intent.putExtra(EXTRA_EXTERNAL, findInfo.getInformationId());
        context.startActivity(intent);
    }

    public static void start(boolean isBackHome, boolean isNewTask, Context context, String url) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra(EXTRA_DETAIL_URL, url);
        intent.putExtra(EXTRA_BACK_TO_HOME, isBackHome);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen.
        if (isNewTask) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startForAdImageView(Context context, String url) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra(EXTRA_FROM_AD_IMAGE, true);
        intent.putExtra(EXTRA_DETAIL_URL, url);
        // An ad image always sets the back-to-home flag, so leaving the article opens
        // MainActivity.
        intent.putExtra(EXTRA_BACK_TO_HOME, true);
        context.startActivity(intent);
    }

    public static void start(Context context, String url) {
        start(context, url, false);
    }

    public static void start(Context context, String url, boolean isFromNewsBanner) {
        // A null or empty URL starts nothing.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, NewsDetailActivity.class);
            intent.putExtra(EXTRA_DETAIL_URL, url);
            intent.putExtra(EXTRA_FROM_NEWS_BANNER, isFromNewsBanner);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cy_news_detail_ptr_layout_without_comment);
        ButterKnife.bind(this);
        activity = this;
        // parseIntent must run first because loadContent reads detailUrl and externalId; initViews
        // must run before initListeners and loadContent because both use webView.
        parseIntent();
        initViews();
        initListeners();
        loadContent();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // Each extra is read only when present, so a missing key leaves its field at null or
        // false.
        if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_DETAIL_URL)) {
            detailUrl = intent.getStringExtra(EXTRA_DETAIL_URL);
        }
        if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_BACK_TO_HOME)) {
            backToHome = intent.getBooleanExtra(EXTRA_BACK_TO_HOME, false);
        }
        if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_EXTERNAL)) {
            externalId = intent.getStringExtra(EXTRA_EXTERNAL);
        }
        if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_FROM_AD_IMAGE)) {
            fromAdImage = intent.getBooleanExtra(EXTRA_FROM_AD_IMAGE, false);
        }
        if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_FROM_NEWS_BANNER)) {
            fromNewsBanner = intent.getBooleanExtra(EXTRA_FROM_NEWS_BANNER, false);
        }
        if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_DETAIL_FIND)) {
            findInfo = (InformationNavBean) intent.getSerializableExtra(EXTRA_DETAIL_FIND);
        }
        if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_DETAIL_FAV)) {
            favoriteInfo = (Bookmarkinformation) intent.getSerializableExtra(EXTRA_DETAIL_FAV);
        }
        // When both are given, the cover URL from findInfo wins over the one from favoriteInfo.
        if (findInfo != null) {
            coverUrl = findInfo.getCoverUrl();
        } else if (favoriteInfo != null) {
            coverUrl = favoriteInfo.getCoverUrl();
        }
    }

    private void initViews() {
        initWebView();
        initNavBar();
        initBottomBar();
    }

    private void loadContent() {
        // Resolves the news id and bookmark visibility before the page loads; offline shows the
        // empty view instead of loading detailUrl.
        loadDetailUrl(detailUrl, externalId);
        if (!NetworkChecker.isNetworkAvailable(activity)) {
            setContentVisibility(View.VISIBLE, View.GONE);
        } else {
            webView.loadUrl(detailUrl);
        }
    }

    private void initBottomBar() {
        // Hides the comment UI and gives the share container a 12dp left margin; the whole bar
        // then starts hidden.
        mBottomBar.getCommentButton().setVisibility(View.GONE);
        mBottomBar.getCommentCountContainer().setVisibility(View.GONE);
        mBottomBar.setShareIcon(R.drawable.bottom_share);
        View shareLayout = mBottomBar.getShareContainer();
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) shareLayout
                .getLayoutParams();
        param.leftMargin = ScreenUtil.dpToPx(12.0F);
        shareLayout.setLayoutParams(param);
        mBottomBar.setVisibility(View.GONE);
    }

    private void initWebView() {
        webView = new YDWebView(this);
        RelativeLayout.LayoutParams relativeParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Index 0 places the WebView beneath the container's other children.
        mWebContainer.addView(webView, 0, relativeParam);
        // Registering with addSubscription ties the image long-press subscription to the base
        // class's subscription handling.
        addSubscription(webView.enableImageLongClickEvent(this));
    }

    private void initNavBar() {
        NavBarStyler.applyNavBarStyle(mNavBarView);
        ViewClickObservables.clicks(mNavBarView.getRightImage())
                .subscribe(new NewsShareSubscriber(this));
    }

    void loadDetailUrl(String webUrl, String externalId) {
        // Offline leaves pageUrl and currentUrl unchanged, so hasContentUrl is computed from their
        // previous values.
        if (!NetworkChecker.isNetworkAvailable(activity)) {
            setContentVisibility(View.VISIBLE, View.GONE);
        } else {
            pageUrl = webUrl;
            // The check reads the field this.externalId, not the parameter: when the field is
            // empty the id is extracted from webUrl, otherwise the parameter is used, e.g. field
            // "42" with parameter "42" gives "42".
            String newsId = TextUtils.isEmpty(this.externalId) ? WebViewHelper.extractNewsId(webUrl) : externalId;
            currentUrl = newsId;
        }
        hasContentUrl = !TextUtils.isEmpty(currentUrl);
        // The bookmark control shows only for pages opened without an external id that still
        // yielded a news id.
        if (TextUtils.isEmpty(this.externalId) && hasContentUrl) {
            mBottomBar.setCollectionVisible(true);
        } else {
            mBottomBar.setCollectionVisible(false);
        }
    }

    private void initListeners() {
        // The client receives the values of hasContentUrl and currentUrl as they are at this
        // moment.
        webView.setWebViewClient(new NewsWebViewClient(this, activity, hasContentUrl, currentUrl));
        webView.setWebChromeClient(new NewsWebChromeClient(this));
        mLoadMoreListViewPtrFrame.setEnabled(true);
        mLoadMoreListViewPtrFrame.setPtrHandler(new NewsDetailRefreshHandler(this));
        ViewClickObservables.clicks(mBottomBar.getShareButton())
                .subscribe(new NewsFragmentShareSubscriber(this));
    }

    @Override
    public void onBackPressed() {
        // Goes back in web history; once the first page is reached, currentUrl falls back to
        // externalId and loadDetailUrl recomputes the id and bookmark visibility.
        if (webView.canGoBack()) {
            webView.goBack();
            if (!webView.canGoBack()) {
                currentUrl = externalId;
            }
            loadDetailUrl(pageUrl, currentUrl);
        } else {
            // With no web history, back-to-home launches MainActivity and finishes this screen
            // instead of the default back behavior.
            if (backToHome) {
                ActivityLauncher.launch(this, MainActivity.class);
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Sends mApi.information_bookmark for the id and current user on the schedulers from
     * ApiTransformers; FavoriteStatusSubscriber handles the reply.
     */
    final void addBookmark(String externalId) {
        addSubscription(
                mApi.information_bookmark(externalId, UserManager.getInstance().getUid())
                        .compose(ApiTransformers.applySchedulers())
                        .subscribe(new FavoriteStatusSubscriber(this))
        );
    }

    @Override
    public void collection(String shareUrl) {
        // Stops here when ensureLogin returns false; otherwise it logs an "id/title" label and
        // saves the bookmark.
        if (!UserManager.getInstance().ensureLogin(activity)) return;
        AnalyticsUtil.logNewsCollect(this, currentUrl +
                "/" + webView.getTitle());
        saveBookmark(currentUrl);
    }

    private void saveBookmark(String newsId) {
        addSubscription(createBookmarkRequest(newsId)
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new CollectionResultSubscriber(this)));
    }

    private Observable<ParseJson<String>> createBookmarkRequest(String newsId) {
        // Arguments in order: token, user id, news id, bookmarkType, device id.
        return mApi.bookmark_information(
                UserManager.getInstance().getToken(),
                UserManager.getInstance().getUid(),
                newsId,
                bookmarkType,
                DeviceIdProvider.getDeviceId()
        );
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Unsubscribes the WebView's subscriptions before the view itself is destroyed.
            webView.unsubscribe();
            WebViewUtils.destroyWebView(webView);
        }
        // Runs even when webView is null; pageUrl is still null if the page never loaded while
        // online.
        NewsContentUtil.INSTANCE.saveImage(pageUrl);
        super.onDestroy();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeOnlyEvent e) {
        reload();
    }

    /**
     * Shared by CodeOnlyEvent and EmptyEventFour: asks for the bookmark status again, then reloads
     * the whole page.
     */
    private void reload() {
        addBookmark(externalId);
        loadContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EmptyEventFour emptyEvent) {
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CircleFollowEvent event) {
        // Only successful follow results are forwarded, e.g. user "u1" with action 1 becomes
        // javascript:freshen("u1", 1).
        if (webView != null && event.getFollowResult().isSuccess()) {
            int action = event.getFollowResult().getAction();
            String person = event.getCircleUser().getUserId();
            webView.loadUrl(String.format(Locale.CHINA, "javascript:freshen(\"%s\", %d)", person, action));
        }
    }
}
