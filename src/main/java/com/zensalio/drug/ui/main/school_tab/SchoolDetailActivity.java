/*
 * Shows one course or review detail page from the web portal in a WebView, and exposes a
 * JavaScript bridge through which the page plays live or recorded video, starts sign-up, triggers
 * login and reports analytics ids. onCreate reads the launch extras, builds the page URL (the
 * passed URL, or the portal template filled with class id, type, user id and token), creates and
 * wires the WebView, then loads it or shows the empty view when offline. Sign-up results and login
 * events both lead to reloadWebPage. The bridge hands analytics ids back through setPageIds for
 * getPageOzprm.
 */
package com.zensalio.drug.ui.main.school_tab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.android.common.util.ScreenUtil;
import com.android.common.util.WebViewUtils;
import com.android.customviews.refresh.PtrCustomLayout;
import com.android.customviews.widget.AppBar;
import com.android.customviews.widget.BottomBar;
import com.base.BaseActivity;
import com.base.BaseSwipeBackActivity;
import com.zalrerex.cloudlive.activity.LiveNativeActivity;
import com.zalrerex.cloudlive.activity.PlaybackNativeActivity;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CodeOnlyEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.widget.YDWebView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程-列表-详情
 */
public class SchoolDetailActivity extends BaseSwipeBackActivity {

    /**
     * Filled in order with class id, type, user id and token. Its host is also what isPortalUrl
     * compares page URLs against.
     */
    public static final String URL = "https://ugc.portal.example/snsPros/weibo/toClassRoomDetail?classId=%s&typeShow=%s&memberId=%s&token=%s";
    public static final String KEY_CLASS_ID = "KEY_CLASS_ID";
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_TYPE = "KEY_TYPE";
    String url;
    private String classId;
    /**
     * Stays 1 when the KEY_TYPE extra is absent; getIntExtra also falls back to 1.
     */
    private int type = 1; // 1 课程 2 评价
    private String rawUrl;
    /**
     * Launch path for a class id and type; buildUrl then fills the portal template because no
     * KEY_URL is set.
     */
    public static void start(Context context, String classId, int type) {
        Intent intent = new Intent(context, SchoolDetailActivity.class);
        intent.putExtra(KEY_CLASS_ID, classId);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    boolean firstLoad = true;
    SchoolDetailActivity activity;
    @BindView(R.id.webContainer)
    FrameLayout mWebContainer;
    @BindView(R.id.app_navbar)
    AppBar mNavBarView;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;
    @BindView(R.id.detail_view)
    RelativeLayout mDetailView;
    @BindView(R.id.load_more_list_view_ptr_frame)
    PtrCustomLayout mLoadMoreListViewPtrFrame;
    @BindView(R.id.botton_bar)
    BottomBar mBottomBar;
    YDWebView webView;

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, SchoolDetailActivity.class);
        intent.putExtra(KEY_URL, url);
        activity.startActivity(intent);
    }

    /**
     * A non-activity context must add FLAG_ACTIVITY_NEW_TASK to start an activity. CLEAR_TOP
     * removes activities stacked above an existing instance in that task.
     */
    public static void start(Context context, String url) {
        if (context instanceof Activity) {
            start((Activity) context, url);
        } else {
            Intent intent = new Intent(context, SchoolDetailActivity.class);
            intent.putExtra(KEY_URL, url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail_with_nonet);
        activity = this;
        // The order matters: this reads the extras buildUrl depends on, and initViews must create
        // webView before bindListeners and loadPage use it.
        unsubscribeSubscriptions();
        url = buildUrl();
        initViews();
        bindListeners();
        loadPage();
    }

    /**
     * Copies the launch extras into classId, type and rawUrl. Absent extras leave the field
     * defaults (null, 1, null).
     */
    private void unsubscribeSubscriptions() {
        Intent intent = getIntent();
        if (AppNetworkUtils.hasIntentExtra(intent, KEY_CLASS_ID)) {
            classId = intent.getStringExtra(KEY_CLASS_ID);
        }
        if (AppNetworkUtils.hasIntentExtra(intent, KEY_TYPE)) {
            type = intent.getIntExtra(KEY_TYPE, 1);
        }
        if (AppNetworkUtils.hasIntentExtra(intent, KEY_URL)) {
            rawUrl = intent.getStringExtra(KEY_URL);
        }
    }

    private String buildUrl() {
        // A non-empty rawUrl wins. Otherwise classId "42" with type 2 gives
        // ...toClassRoomDetail?classId=42&typeShow=2&memberId=<uid>&token=<token>, and a null
        // classId is formatted as the text "null".
        return TextUtils.isEmpty(rawUrl) ? String.format(Locale.CHINA, URL, classId, "" + type, UserManager.getInstance().getUid(), UserManager.getInstance().getToken()) : rawUrl;
    }

    /**
     * True only when the page host equals the portal template's host, ignoring case. An empty URL
     * gives false, and so does a URL with no host, because equalsIgnoreCase(null) is false.
     */
    private static boolean isPortalUrl(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        String portalHost = Uri.parse(URL).getHost();
        String pageHost = Uri.parse(pageUrl).getHost();
        return portalHost != null && portalHost.equalsIgnoreCase(pageHost);
    }

    private void initViews() {
        setupWebView();
        setupNavBar();
        setupBottomBar();
    }

    private void setupWebView() {
        webView = new YDWebView(SchoolDetailActivity.this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Index 0 places the WebView beneath any other children of the container.
        mWebContainer.addView(webView, 0, params);
        // Pages loaded here reach DetailJsBridge under the global name drug_app.
        webView.addJavascriptInterface(new DetailJsBridge(SchoolDetailActivity.this), DetailJsBridge.JS_INTERFACE_NAME);
    }

    private void setupNavBar() {
        int padding = ScreenUtil.dpToPx(15.0F);
        mNavBarView.getRightImageView().setPadding(padding, padding, padding, padding);
        mNavBarView.setRightImage(R.drawable.drug_detail_right_icon);
        ViewClickObservables.clicks(mNavBarView.getRightImageView()).subscribe(new ShareSubscriber(SchoolDetailActivity.this));
    }

    private void setupBottomBar() {
        mBottomBar.getBackButton().setVisibility(View.GONE);
        mBottomBar.getCommentButton().setVisibility(View.GONE);
        mBottomBar.setShareIcon(R.drawable.bottom_share);
        View shareView = mBottomBar.getShareButton();
        // The cast requires the share button's parent to be a RelativeLayout; any other parent
        // throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shareView.getLayoutParams();
        layoutParams.leftMargin = ScreenUtil.dpToPx(12.0F);
        shareView.setLayoutParams(layoutParams);
        mBottomBar.setVisibility(View.GONE);
    }

    private void bindListeners() {
        webView.setWebViewClient(new SchoolDetailWebViewClient(SchoolDetailActivity.this, activity, false, ""));
        webView.setWebChromeClient(new SchoolDetailChromeClient(SchoolDetailActivity.this));
        mLoadMoreListViewPtrFrame.setEnabled(true);
        mLoadMoreListViewPtrFrame.setPtrHandler(new SchoolDetailRefreshHandler(SchoolDetailActivity.this));
        ViewClickObservables.clicks(mBottomBar.getShareContainer()).subscribe(new ShareItemSubscriber(SchoolDetailActivity.this));
    }

    private void loadPage() {
        // Offline, the empty view is shown, the detail view is hidden, and no URL is loaded.
        if (!AppNetworkUtils.checkNetwork(activity)) {
            setContentVisibility(View.VISIBLE, View.GONE);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Does nothing if either view field is null, for example after the view binding has been
     * cleared.
     */
    void setContentVisibility(int empty, int detail) {
        if (mEmptyView == null) {
            return;
        }
        if (mDetailView == null) {
            return;
        }

        mEmptyView.setVisibility(empty);
        mDetailView.setVisibility(detail);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history and only closes the activity when there is no
        // page to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Receives CodeOnlyEvent posts, such as the one DetailJsBridge.login sends after a successful
     * login, and refreshes the page on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeOnlyEvent event) {
        // 登录成功之后,执行相应操作
        reloadWebPage();
    }

    private void reloadWebPage() {
        if (webView != null) {
            // Calls the page's relice() function instead of reloading the URL, so the loaded page
            // refreshes its own state in place.
            webView.loadUrl("javascript:relice()");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 111 is the request code joinClass uses when it opens SchoolSignUpActivity.
            case 111:
                // 报名成功之后刷新，看是否改变状态
                if (resultCode == Activity.RESULT_OK) {
                    reloadWebPage();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {

        if (webView != null) {
            // The WebView is torn down through WebViewUtils before the base class finishes
            // destruction.
            WebViewUtils.destroyWebView(webView);
        }
        super.onDestroy();
    }

    /**
     * Called from the bridge's classAnalysis. Until the page calls that, pageId stays null, so the
     * "id" entry from getPageOzprm is null as well.
     */
    private void setPageIds(String classId, String typeShow) {
        pageId = classId;
        pageType = typeShow;
    }

    private String pageId;
    private String pageType;

    @Override
    @NonNull
    public Map<String, String> getPageOzprm() {
        Map<String, String> map = new HashMap<>();
        map.put("id", pageId);
        return map;
    }

    @Override
    public String getFriendlyPageName() {
        return "课程详情";
    }

    /**
     * Object the page reaches as drug_app. A WeakReference is used so that the WebView's hold on
     * the bridge does not keep a finished activity alive. Methods that need the activity do
     * nothing once the reference is cleared.
     */
    private static class DetailJsBridge {
        static final String JS_INTERFACE_NAME = "drug_app";
        final WeakReference<BaseActivity> activityRef;
        /**
         * Set by classAnalysis and forwarded to the video screens. Both stay null until the page
         * calls classAnalysis.
         */
        private String analysisId;
        private String analysisType;

        public DetailJsBridge(BaseActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * JavaScript interface methods run on a WebView background thread, but WebView.getUrl must
         * run on the UI thread. The URL is therefore fetched through a FutureTask posted with
         * runOnUiThread, while this thread blocks on get(). The token is returned only when the
         * current page's host matches the portal host. A missing activity, a failed lookup, a
         * foreign host or a null token all give "".
         */
        @JavascriptInterface
        public String getToken() {
            BaseActivity activity = activityRef.get();
            if (!(activity instanceof SchoolDetailActivity)) {
                return "";
            }
            final SchoolDetailActivity detail = (SchoolDetailActivity) activity;
            FutureTask<String> pageUrlTask = new FutureTask<>(new Callable<String>() {
                @Override
                public String call() {
                    return detail.webView == null ? null : detail.webView.getUrl();
                }
            });
            detail.runOnUiThread(pageUrlTask);
            String pageUrl;
            try {
                pageUrl = pageUrlTask.get();
            } catch (Exception e) {
                return "";
            }
            if (!isPortalUrl(pageUrl)) {
                return "";
            }
            String token = UserManager.getInstance().getToken();
            return token == null ? "" : token;
        }

        @JavascriptInterface
        public String getUid() {
            // A null uid is returned to the page as "".
            String uid = UserManager.getInstance().getUid();
            return uid == null ? "" : uid;
        }

        /**
         * @param classCode 直播码
         */
        @JavascriptInterface
        public void playLiveVideo(String classCode) {
            BaseActivity activity = activityRef.get();
            if (activity != null) {
                // Passes the analytics ids last stored by classAnalysis, which may still be null.
                LiveNativeActivity.start(activity, classCode, analysisId, analysisType);
                activity.countClick("playOnline");
            }
        }

        /**
         * @param videoCode  回放码
         * @param classroomCode 直播码
         */
        @JavascriptInterface
        public void playPlaybackVideo(String videoCode, String classroomCode) {
            BaseActivity activity = activityRef.get();
            if (activity != null) {

                PlaybackNativeActivity.start(activityRef.get(), videoCode, classroomCode, analysisId, analysisType);
                activity.countClick("playPlayback");
            }
        }

        /**
         * 开始报名
         *
         * @param classId   课程 id
         * @param className 课程名
         */
        @JavascriptInterface
        public void joinClass(final String classId, final String className) {
            // A logged-in user gets the sign-up screen, whose result comes back to
            // onActivityResult under request code 111. Anyone else is routed to login first.
            if (activityRef.get() != null) {
                if (UserManager.getInstance().isUserLogin()) {
                    BaseActivity activity = activityRef.get();
                    Intent intent = new Intent(activity, SchoolSignUpActivity.class);
                    intent.putExtra("id", classId);
                    intent.putExtra("name", className);
                    activity.startActivityForResult(intent, 111);
                    activity.countClick("join");

                } else {
                    login();
                }
            }
        }

        @JavascriptInterface
        public void login() {
            if (activityRef.get() != null) {
                // A true result from ensureLogin counts as logged in. The posted CodeOnlyEvent
                // reaches onEvent, which refreshes the page.
                if (UserManager.getInstance().ensureLogin(activityRef.get())) {
                    // login 成功
                    EventBus.getDefault().post(new CodeOnlyEvent(Activity.RESULT_OK));
                }
            }
        }

        /**
         * 记录统计用的课程参数并上报浏览
         */
        @JavascriptInterface
        public void classAnalysis(final String analysisId, final String analysisType) {
            // The ids are stored before the activity check, so later video launches carry them
            // even if the activity is gone.
            this.analysisId = analysisId;
            this.analysisType = analysisType;
            if (activityRef.get() != null) {
                // The cast relies on this bridge being built with a SchoolDetailActivity, which
                // setupWebView does.
                SchoolDetailActivity activity = (SchoolDetailActivity) activityRef.get();
                activity.setPageIds(analysisId, analysisType);
                activity.countView();
            }
        }
    }

}
