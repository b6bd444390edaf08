/*
 * Hosts a web report page for a circle moment or a comment inside a WebView and feeds the page the
 * reported item's data through a JavaScript bridge. Callers build the launch intent with one of
 * the two getIntent overloads, which also log analytics. onCreate then reads the parcelable
 * extras, and setupViews creates the WebView, registers the bridge and loads the report URL. The
 * bridge wraps whichever bean is present in a ReportData adapter, so its getters behave the same
 * for both kinds. The page can close the screen through the bridge's finish, and onDestroy tears
 * the WebView down.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.android.common.util.WebViewUtils;
import com.android.customviews.widget.AppBar;
import com.base.EnsureLoginActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.zensalio.api.model.CircleBean;
import com.zensalio.api.model.CommentBean;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.TrackingEvents;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.widget.YDWebView;

import java.lang.ref.WeakReference;

public class CircleToReportActivity extends EnsureLoginActivity {

    /**
     * 举报朋友圈
     */
    public static final int TYPE_MOMENT = 1;
    /**
     * 举报评论
     */
    public static final int TYPE_COMMENT = 3;
    //================================================================================
    /**
     * 举报朋友圈或者评论页面url
     */
    private static final String REPORT_URL = "https://ugc.drug-circle.example/snsPros/weibo/toreport";
    //================================================================================
    private static final String CIRCLE_BEAN_KEY = "CIRCLE_BEAN";
    public static final String COMMENT_BEAN = "commentBean";

    //================================================================================

    private CircleBean circleBean;
    /**
     * Null unless the intent carried COMMENT_BEAN; when both beans arrive, the bridge ignores this
     * one.
     */
    CommentBean comment;

    @BindView(R.id.app_navbar)
    AppBar mAppNavbar;
    @BindView(R.id.container)
    FrameLayout mContainer;
    /**
     * Set to this in onCreate before setupViews, which hands it to the WebView and the bridge.
     */
    CircleToReportActivity activity;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;
    /**
     * Created in setupViews rather than bound, so it is null until then, which is why onDestroy
     * checks it.
     */
    YDWebView webView;

    /**
     * Logs the report to analytics and tracking as soon as the intent is built, even if it is
     * never started; moment must be non-null because its id is read first.
     */
    public static Intent getIntent(Context context, CircleBean moment) {
        AnalyticsUtil.logCircleReport(context, moment.mId);
        TrackingEvents.trackCircleReport(moment.mId);
        Intent intent = new Intent(context, CircleToReportActivity.class);
        intent.putExtra(CIRCLE_BEAN_KEY, moment);
        return intent;
    }

    /**
     * Same as the moment overload but keyed by commentId; the page later receives bean.id, not
     * commentId, as its weibo id.
     */
    public static Intent getIntent(Context context, CommentBean bean) {
        AnalyticsUtil.logCircleReport(context, bean.commentId);
        TrackingEvents.trackCircleReport(bean.commentId);
        Intent intent = new Intent(context, CircleToReportActivity.class);
        intent.putExtra(COMMENT_BEAN, bean);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_circle_to_report_layout);
        activity = this;
        // Must run before setupViews: the bridge copies circleBean and comment when it is
        // constructed and never re-reads the fields.
        readIntentExtras();
        setupViews();
    }

    @SuppressLint("AddJavascriptInterface")
    private void setupViews() {
        mAppNavbar.setCenterText(UiThreadUtils.getString(R.string.circle_report));
        webView = new YDWebView(activity);
        // Registered before loadUrl because an added interface only becomes visible to scripts
        // from the next page load; the page reaches it as to_report_js. Throws if neither bean was
        // passed.
        webView.addJavascriptInterface(new ReportJsBridge(activity, circleBean, comment), ReportJsBridge.JS_INTERFACE_NAME);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Index 0 puts the web view first among the container's children, so views the layout
        // already placed there draw above it.
        mContainer.addView(webView, 0, params);
        webView.setWebViewClient(new CircleReportWebViewClient(this));
        webView.setWebChromeClient(new CircleReportChromeClient(this));
        webView.loadUrl(REPORT_URL);

        // 空页面点击
        addSubscription(ViewClickObservables.clicks(mEmptyView).subscribe(new CircleReportLoadSubscriber(this)));
        // webView的事件，结果和错误都忽略
        addSubscription(RxView.longClicks(webView).subscribe(ReportSuccessAction.getInstance(), ReportErrorAction.getInstance()));
    }

    static void onReportSuccess(Void v) {
    }

    static void onReportError(Throwable throwable) {
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy so the WebView is torn down before the base class runs
        // its own cleanup.
        if (webView != null) {
            WebViewUtils.destroyWebView(webView);
        }
        super.onDestroy();
    }

    //--inner-methods---------------------------------------------------------------||

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Each extra is read only if present, so an absent key leaves the field null.
        if (AppNetworkUtils.hasIntentExtra(intent, CIRCLE_BEAN_KEY)) {
            this.circleBean = intent.getParcelableExtra(CIRCLE_BEAN_KEY);
        }

        if (AppNetworkUtils.hasIntentExtra(intent, COMMENT_BEAN)) {
            this.comment = intent.getParcelableExtra(COMMENT_BEAN);
        }
    }

    /**
     * Lets the bridge answer the page the same way whether it reports a moment or a comment.
     */
    private interface ReportData {

        String getMemberName();
        String getMemberId();
        String getWeiboId();
        String getContent();
        String getType();
    }

    /**
     * Maps a moment's fields; a null bean yields empty strings and type "-1".
     */
    private static class CircleReportData implements ReportData {

        private final CircleBean bean;

        public CircleReportData(CircleBean bean) {
            this.bean = bean;
        }

        @Override
        public String getMemberName() {
            return bean == null ? "" : bean.mMemberName;
        }

        @Override
        public String getMemberId() {
            return bean == null ? "" : bean.mMemberId;
        }

        @Override
        public String getWeiboId() {
            return bean == null ? "" : bean.mId;
        }

        @Override
        public String getContent() {
            return bean == null ? "" : bean.content;
        }

        @Override
        public String getType() {
            // "1" matches TYPE_MOMENT; "-1" means no data.
            return bean == null ? "-1" : "1";
        }
    }

    /**
     * Maps a comment's fields the same way, reading memberName, memberId and id.
     */
    private static class CommentReportData implements ReportData {

        private final CommentBean bean;

        public CommentReportData(CommentBean bean) {
            this.bean = bean;
        }

        @Override
        public String getMemberName() {
            return bean == null ? "" : bean.memberName;
        }

        @Override
        public String getMemberId() {
            return bean == null ? "" : bean.memberId;
        }

        @Override
        public String getWeiboId() {
            return bean == null ? "" : bean.id;
        }

        @Override
        public String getContent() {
            return bean == null ? "" : bean.content;
        }

        @Override
        public String getType() {
            // "3" matches TYPE_COMMENT.
            return bean == null ? "-1" : "3";
        }
    }

    private static class ReportJsBridge {

        public static final String JS_INTERFACE_NAME = "to_report_js";

        /**
         * Weak so the bridge, which the WebView keeps, does not hold the activity alive; finish
         * does nothing once it is cleared.
         */
        private final WeakReference<Activity> activityRef;
        private final ReportData data;

        /**
         * The moment wins when both beans are given; with neither, construction throws, which
         * aborts onCreate.
         */
        public ReportJsBridge(Activity activity, CircleBean circleBean, CommentBean commentBean) {
            activityRef = new WeakReference<>(activity);
            if (circleBean != null) {
                this.data = new CircleReportData(circleBean);
            } else if (commentBean != null) {
                this.data = new CommentReportData(commentBean);
            } else {
                throw new RuntimeException("commentBean and momentBean can't be null at the same time.");
            }
        }

        @JavascriptInterface
        public String getToken() {
            // Hands the current user's token from UserManager to the page.
            return UserManager.getInstance().getToken();
        }

        /**
         * 被举报人姓名
         */
        @JavascriptInterface
        public String getMemberName() {
            return data.getMemberName();
        }

        /**
         * 被举报人id
         */
        @JavascriptInterface
        public String getMemberId() {
            return data.getMemberId();
        }

        @JavascriptInterface
        public String getWeiboId() {
            return data.getWeiboId() ;
        }

        /**
         * 用户的id
         */
        @JavascriptInterface
        public String getUserId() {
            // The reporting user's id, as opposed to getMemberId, which is the reported member.
            return UserManager.getInstance().getUid();
        }

        /**
         * 被举报内容的文字信息
         */
        @JavascriptInterface
        public String getContent() {
            return data.getContent();
        }

        /**
         * type=1代表朋友圈的举报，3代表评论的举报，-1代表没有数据
         */
        @JavascriptInterface
        public String getType() {
            return data.getType();
        }

        @JavascriptInterface
        public void finish() {
            // Closes the activity only if it still exists when the page calls this.
            Activity activity = activityRef.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
