/*
 * Shows circle messages in a web view that starts at the URL from the arguments, or at a per-user
 * message index page when none is given. onActivityCreated builds the web view, attaches JsBridge
 * under a fixed JavaScript name and installs CircleWebViewClient. That client reports each page
 * start through setPageUrl and shows the empty view on load errors. The page URL kept in JsBridge
 * gates getToken, so only pages on the index URL's scheme, host and port get the user token. Back
 * keys reach handleBackPressed through BackKeyListener, and onDestroy disposes of the web view.
 */
package com.zensalio.drug.ui.circle.message;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.android.common.util.WebViewUtils;
import com.android.customviews.widget.AppBar;
import com.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.R;
import com.zensalio.drug.event.BadgeCountEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.widget.YDWebView;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public class CircleMessageFragment extends BaseFragment {
    public static final String ARG_URL = "url";
    private static final String MSG_INDEX_URL = "https://ugc.example/snsPros/msg/msgIndex?memberId=";
    @BindView(R.id.app_navbar)
    AppBar mAppBar;
    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;
    YDWebView webView;
    /**
     * Set to true each time handleBackPressed navigates back; nothing in this class resets it.
     */
    boolean wentBack;
    private JsBridge jsBridge;

    /**
     * The url may be null or empty, in which case the fragment opens the index page and hides the
     * app bar.
     */
    public static CircleMessageFragment newInstance(@Nullable String url) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        CircleMessageFragment fragment = new CircleMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.fragment_circle_to_report_layout, container, false);
        return content;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View content = getView();
        if (content != null) {
            content.setFocusableInTouchMode(true);
            content.requestFocus();
            // The root view receives key events only while focused, so it is made focusable in
            // touch mode and asked for focus before the back-key listener is added.
            content.setOnKeyListener(BackKeyListener.create(this));
        }

        Bundle args = getArguments();
        // Arguments are expected from newInstance; without them getArguments returns null and this
        // line throws.
        String initialUrl = args.getString(ARG_URL);

        if (TextUtils.isEmpty(initialUrl)) {
            mAppBar.setVisibility(View.GONE);
            initialUrl = getIndexUrl();
        }

        webView = new YDWebView(activity);
        // Every load bypasses the web cache, so message pages are fetched fresh.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        jsBridge = new JsBridge(activity);
        // The bridge is registered before the first loadUrl so the starting page can already call
        // it.
        webView.addJavascriptInterface(jsBridge, JsBridge.INTERFACE_NAME);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Index 0 places the web view beneath any children the layout already put in the
        // container.
        mContainer.addView(webView, 0, params);

        webView.setWebViewClient(new CircleWebViewClient(this));
        // RxBinding's long-click listener reports each long press as handled, so this no-op
        // subscription blocks the web view's own long-press behaviour.
        addSubscription(RxView.longClicks(webView).subscribe(EmptyViewClickAction.getInstance(), EmptyViewErrorIgnorer.getInstance()));
        webView.setWebChromeClient(new CircleMessageChromeClient(this));
        webView.loadUrl(initialUrl);
        addSubscription(ViewClickObservables.clicks(mEmptyView).subscribe(new CircleMessageSubscriber(this)));
    }

    final String getIndexUrl() {
        // The user id from UserManager is appended as-is as the memberId query value.
        return MSG_INDEX_URL + UserManager.getInstance().getUid();
    }

    void setPageUrl(String url) {
        // Calls that arrive before onActivityCreated has created the bridge are dropped.
        if (jsBridge != null) {
            jsBridge.pageUrl = url;
        }
    }

    // Navigates back in the web history, also away from the blank page shown after a load error
    public boolean handleBackPressed() {
        if (webView != null && (webView.canGoBack() || "about:blank".equals(webView.getUrl()))) {
            webView.goBack();
            wentBack = true;
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The null check covers a fragment destroyed before onActivityCreated created the web
            // view.
            WebViewUtils.destroyWebView(webView);
        }
        super.onDestroy();
    }

    /**
     * Methods exposed to page JavaScript, which run on a WebView background thread rather than the
     * UI thread. The bridge keeps only a weak reference to the activity so the web view holding it
     * does not keep a finished activity alive. The navigation methods do nothing once that
     * reference is cleared.
     */
    private static class JsBridge {
        static final String INTERFACE_NAME = "drug_app";
        final WeakReference<Activity> activityRef;
        /**
         * Written on the UI thread from onPageStarted and read by getToken on the bridge thread,
         * hence volatile.
         */
        volatile String pageUrl;

        public JsBridge(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @JavascriptInterface
        public void openDetail(String circleId) {
            // Only the id is set on the CircleBean passed to the detail screen.
            if (!TextUtils.isEmpty(circleId) && activityRef.get() != null) {
                CircleBean circle = new CircleBean();
                circle.mId = circleId;
                YDCircleDetailActivity.start(activityRef.get(), circle);
            }
        }

        @JavascriptInterface
        public void openComment(String circleId, String commentId, int commentIndex, int targetFloor, int hotFloor) {
            if (TextUtils.isEmpty(circleId) || activityRef.get() == null) {
                return;
            }
            // The comment position values from the page are passed through unchanged.
            YDCircleDetailActivity.IndexAction action = new YDCircleDetailActivity.IndexAction(circleId, commentId, commentIndex, targetFloor, hotFloor);
            YDCircleDetailActivity.start(activityRef.get(), action);
        }

        @JavascriptInterface
        public void openSystemMessage(String url) {
            if (activityRef.get() == null || TextUtils.isEmpty(url)) {
                return;
            }
            YDSystemMessageActivity.start(activityRef.get(), url);
        }

        @JavascriptInterface
        public void refreshUnreadMessage(int nums) {
            // Posting sticky keeps the latest count available to subscribers that register later.
            EventBus.getDefault().postSticky(new BadgeCountEvent(nums, -1));
        }

        @JavascriptInterface
        public String getToken() {
            // Returns null unless the last started page shares the index page's origin, so pages
            // reached elsewhere cannot read the token.
            if (!isIndexOrigin(pageUrl)) {
                return null;
            }
            return UserManager.getInstance().getToken();
        }

        private static boolean isIndexOrigin(String url) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            Uri page = Uri.parse(url);
            Uri index = Uri.parse(MSG_INDEX_URL);
            // Scheme and host are compared case-insensitively and ports exactly. Uri.getPort gives
            // -1 when no port is written, so a page URL with an explicit :443 fails against the
            // index URL even though that is the default HTTPS port. Another path on the same host
            // passes.
            return index.getScheme() != null && index.getScheme().equalsIgnoreCase(page.getScheme())
                    && index.getHost() != null && index.getHost().equalsIgnoreCase(page.getHost())
                    && index.getPort() == page.getPort();
        }
    }
}
