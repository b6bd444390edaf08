/*
 * Shows one portal list page in a WebView inside a pager tab, and lets the page open detail
 * screens through a JavaScript bridge. newInstance packs the tab title and URL into arguments, and
 * onActivityCreated reads them, builds and wires the WebView, and loads the URL. Visibility drives
 * the page: a hidden tab is blanked to about:blank, and a visible tab is reloaded, except on its
 * first visit, which the initial load already covers. animateScrollToTop scrolls the page back to
 * the top.
 */
package com.zensalio.drug.ui.main.school_tab;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.android.common.util.WebViewUtils;
import com.android.customviews.widget.AppBar;
import com.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.widget.YDWebView;

import java.lang.ref.WeakReference;

public class SchoolListFragment extends BaseFragment {

    public static final String ARG_TAB = "tab";
    public static final String ARG_URL = "u";
    private static final String TAG = "SchoolListFragment";

    YDWebView webView;
    @BindView(R.id.app_navbar)
    AppBar mAppBar;
    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;
    String url;
    String tabName;
    ObjectAnimator scrollAnimator;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circle_to_report_layout, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() returns null when the fragment was not created through newInstance, and
        // this line then throws NullPointerException.
        url = getArguments().getString(ARG_URL);
        tabName = getArguments().getString(ARG_TAB);
        // A missing URL is treated as a hard failure rather than shown as an empty page.
        if (TextUtils.isEmpty(url)) {
            throw new RuntimeException("url can't be null");
        }
        mAppBar.setVisibility(View.GONE);
        webView = new YDWebView(activity);
        // Each list WebView gets its own ListJsBridge, which holds the activity only weakly.
        webView.addJavascriptInterface((new ListJsBridge(activity)), ListJsBridge.JS_INTERFACE_NAME);
        mContainer.addView(webView, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(new ListWebViewClient(this));
        addSubscription(RxView.longClicks(webView)
                .subscribe(ListLoadAction.getInstance(), ListErrorAction.getInstance()));
        webView.setWebChromeClient(new ListWebChromeClient(this));
        webView.loadUrl(url);
        // Tapping the empty view hands control to ListReloadSubscriber with this fragment.
        addSubscription(ViewClickObservables.clicks(mEmptyView).subscribe(new ListReloadSubscriber(this)));
    }

    private boolean firstVisible = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && activity != null && isAdded()) {
            // reload
            if (webView != null && !firstVisible) {
                if (TextUtils.equals(webView.getUrl(), "about:blank") && !TextUtils.isEmpty(url))
                    webView.loadUrl(url);
                else
                    webView.reload();
            } else {
                firstVisible = false;
            }

            countClick("学院-" + tabName);
        }

        // Blanking a hidden tab unloads its page; the branch above restores it on the next visible
        // hint.
        if (!isVisibleToUser && activity != null && isAdded() && webView != null) {

            // 不可见时清空页面
            webView.loadUrl("about:blank");
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            WebViewUtils.destroyWebView(webView);
        }
        super.onDestroy();
    }

    /**
     * The tab title is resolved to a string now and stored next to the URL under ARG_TAB and
     * ARG_URL.
     */
    public static Fragment newInstance(Pair<Integer, String> pair) {
        Fragment fragment = new SchoolListFragment();
        Bundle arg = new Bundle();
        arg.putString(ARG_TAB, UiThreadUtils.getString(pair.first));
        arg.putString(ARG_URL, pair.second);
        fragment.setArguments(arg);
        return fragment;
    }

    static void onLoadSuccess(Void aVoid) {
    }

    static void onLoadError(Throwable throwable) {
    }

    /**
     * Returns at once while an earlier scroll animation is still running. The duration is
     * scrollY/20 ms, so a 2000 px offset scrolls up in 100 ms, and an offset under 20 px jumps
     * with duration 0.
     */
    public void animateScrollToTop() {
        if (webView == null) return;
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            return;
        }

        int currentY = webView.getScrollY();
        if (currentY > 0) {
            // The "scrollY" property is animated through the WebView's setScrollY.
            scrollAnimator = ObjectAnimator.ofInt(webView, "scrollY", currentY, 0);
            scrollAnimator.setDuration(currentY / 20).start();
        }
    }

    /**
     * Bridge for list pages, reached as drug_app. Calls that need the activity are dropped once
     * the weak reference is cleared.
     */
    private static class ListJsBridge {

        static final String JS_INTERFACE_NAME = "drug_app";
        final WeakReference<Activity> activityRef;

        public ListJsBridge(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * @param id   编码
         * @param type 根据类型请求页面接口
         * @type=1 课程
         * @type=2 评价
         */
        @JavascriptInterface
        public void openClassDetail(final String id, final int type) {
            // Uses the id-and-type start, so the detail screen builds its URL from the portal
            // template.
            if (activityRef.get() != null) {
                SchoolDetailActivity.start(activityRef.get(), id, type);
            }
        }

        @JavascriptInterface
        public void openFullUrl(final String url) {
            if (activityRef.get() != null) {
                // The URL is passed through as given and becomes the detail screen's rawUrl.
                SchoolDetailActivity.start(activityRef.get(), url);
            }
        }

        @JavascriptInterface
        public String getToken() {
            // Returns the current user token straight from UserManager.
            return UserManager.getInstance().getToken();
        }

    }
}
