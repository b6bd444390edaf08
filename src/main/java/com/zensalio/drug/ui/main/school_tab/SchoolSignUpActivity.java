/*
 * Swipe-back activity that shows the sign-up page for one class in a WebView built in code. start
 * passes the class id and name as extras. onCreate joins them with the current user's uid and
 * token into the page url, attaches the JavaScript bridge and the SignUp helper clients, and loads
 * the url. The back key first steps back through WebView history and sets needRefresh;
 * SignUpChromeClient reads that flag to run the page's refresh once loading completes.
 */
package com.zensalio.drug.ui.main.school_tab;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.android.common.util.WebViewUtils;
import com.android.customviews.widget.AppBar;
import com.base.BaseSwipeBackActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.widget.YDWebView;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class SchoolSignUpActivity extends BaseSwipeBackActivity {
    public static final String KEY_NAME = "name";
    public static final String KEY_ID = "id";
    /**
     * Placeholders in order: class id, class name, member id, token; buildSignUpUrl URL-encodes
     * each one.
     */
    private static final String SIGN_UP_URL = "https://ugc.medsite.example/snsPros/weibo/toSignUpClassIndex?classId=%s&className=%s&memberId=%s&token=%s";
    @BindView(R.id.app_navbar) AppBar mAppBar;
    @BindView(R.id.container) FrameLayout mContainer;
    @BindView(R.id.empty_view) LinearLayout mEmptyView;
    /**
     * Created in onCreate and destroyed in onDestroy; null before onCreate runs.
     */
    YDWebView webView;
    SchoolSignUpActivity self;
    /**
     * Set when back moves within WebView history; SignUpChromeClient clears it after calling the
     * page's refresh.
     */
    boolean needRefresh;

    public static void start(Activity activity, String id, String name) {
        Intent toSignUp = new Intent(activity, SchoolSignUpActivity.class);
        toSignUp.putExtra(KEY_ID, id);
        toSignUp.putExtra(KEY_NAME, name);
        activity.startActivity(toSignUp);
    }

    /**
     * A null member id or token becomes an empty string before encoding, and encoding keeps
     * characters such as & or spaces in a class name from breaking the query.
     */
    private String buildSignUpUrl(String id, String name, String memberId, String token) {
        memberId = (memberId == null ? "" : memberId);
        token = (token == null ? "" : token);
        return String.format(Locale.CHINA, SIGN_UP_URL, Uri.encode(id), Uri.encode(name), Uri.encode(memberId), Uri.encode(token));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.fragment_circle_to_report_layout);
        self = this;
        String url = buildSignUpUrl(getIntent().getStringExtra(KEY_ID), getIntent().getStringExtra(KEY_NAME),
                UserManager.getInstance().getUid(), UserManager.getInstance().getToken());
        webView = new YDWebView(self);
        // The name matches JsBridge.INTERFACE_NAME; page scripts call the annotated bridge methods
        // through it.
        webView.addJavascriptInterface(new JsBridge(self), "drug_app");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 puts the WebView first in the container, below any children the layout already
        // placed there.
        mContainer.addView(webView, 0, params);
        webView.setWebViewClient(new SignUpWebViewClient(this));
        // Subscribing installs a long-click listener on the WebView; both handlers it forwards to
        // are empty.
        addSubscription(RxView.longClicks(webView).subscribe(SignUpLoadAction.getInstance(), SignUpErrorAction.getInstance()));
        webView.setWebChromeClient(new SignUpChromeClient(this));
        webView.loadUrl(url);
        // Taps on the empty view go to SignUpSubscriber.
        addSubscription(ViewClickObservables.clicks(mEmptyView).subscribe(new SignUpSubscriber(this)));
    }

    /**
     * Empty targets of SignUpLoadAction and SignUpErrorAction.
     */
    static void onLoadSuccess(Void v) {}

    static void onLoadError(Throwable t) {}

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is torn down before the activity's own destroy runs.
            WebViewUtils.destroyWebView(webView);
        }
        super.onDestroy();
    }

    /**
     * Builds the url the same way as onCreate, from the current extras and the current uid and
     * token.
     */
    final String getSignUpUrl() {
        return buildSignUpUrl(getIntent().getStringExtra(KEY_ID), getIntent().getStringExtra(KEY_NAME),
                UserManager.getInstance().getUid(), UserManager.getInstance().getToken());
    }

    @Override
    public void onBackPressed() {
        if (webView != null) {
            // When the current page is about:blank, which SignUpWebViewClient loads after an
            // error, back leaves the activity instead of going into history.
            if (webView.canGoBack() && !webView.getUrl().equals("about:blank")) {
                webView.goBack();
                // Marks that the previous page should run its refresh once it finishes loading.
                needRefresh = true;
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getFriendlyPageName() {
        return "课程报名页";
    }

    /**
     * Methods page JavaScript can call, which WebView runs on its own background thread; the
     * activity is held only weakly, so the bridge does not keep a finished activity alive.
     */
    private static class JsBridge {
        static final String INTERFACE_NAME = "drug_app";
        final WeakReference<Activity> activityRef;

        public JsBridge(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @JavascriptInterface
        public void openDetail(String mId) {
            // Ignores an empty id, and calls made after the activity has been collected.
            if (!TextUtils.isEmpty(mId) && activityRef.get() != null) {
                CircleBean circleBean = new CircleBean();
                circleBean.mId = mId;
                YDCircleDetailActivity.start(activityRef.get(), circleBean);
            }
        }

        @JavascriptInterface
        public String getToken() {
            // Returns an empty string rather than null when UserManager has no token.
            String token = UserManager.getInstance().getToken();
            return (token == null ? "" : token);
        }

        @JavascriptInterface
        public String getUid() {
            String uid = UserManager.getInstance().getUid();
            return (uid == null ? "" : uid);
        }

        @JavascriptInterface
        public void showTip(String message) {
            if (!TextUtils.isEmpty(message)) {
                ToastUtil.showToast(UiThreadUtils.getContext(), message);
            }
        }

        @JavascriptInterface
        public void goBack() {
            Activity activity = activityRef.get();
            if (activity != null) {
                // The result is set before finish, so it is attached when the activity closes.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }
}
