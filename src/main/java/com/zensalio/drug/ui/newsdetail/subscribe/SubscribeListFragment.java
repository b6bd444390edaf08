/*
 * Shows a web page addressed by the current user id, with overlays for a load error and for a
 * logged-out user. At view creation the url is rebuilt from the uid, then initWebView creates the
 * web view, attaches the JavaScript bridge and the web and chrome clients, loads the url and
 * subscribes to clicks. EventBus events drive later state: login reloads, logout blanks the page,
 * and a reload request from the page or a successful follow made on another screen also reloads.
 * Every reload goes through scheduleReload, which after a 300 ms timer rebuilds the url and loads
 * it.
 */
package com.zensalio.drug.ui.newsdetail.subscribe;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.util.ActivityLauncher;
import com.android.common.util.WebViewUtils;
import com.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.rx.transformer.ApiTransformers;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CircleFollowEvent;
import com.zensalio.drug.event.CodeOnlyEvent;
import com.zensalio.drug.event.EmptyEventFour;
import com.zensalio.drug.event.StartupEventPoster;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.widget.YDWebView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class SubscribeListFragment extends BaseFragment {

    private static final String TAG = "SubscribeListActivity";

    private static final String URL_FORMAT =
            "https://ugc.subscribe.example/snsPros/news/toMyAuthListPage?loginMemberId=%s";
    /**
     * Holds the unformatted template until refreshUrl runs, so refreshUrl must precede every load;
     * onViewCreated calls it before initWebView.
     */
    String url = URL_FORMAT;

    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;
    @BindView(R.id.view_no_login)
    LinearLayout mNoLogin;
    @BindView(R.id.btn_login)
    TextView mLogin;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subscribe_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshUrl();
        initWebView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Padding is cleared only when hosted by SubscribeListActivity; any other host keeps the
        // root view's padding from the layout.
        if (getActivity() instanceof SubscribeListActivity) {
            View view = getView();
            if (view != null) {
                view.setPadding(0, 0, 0, 0);
            }
        }
    }

    @SuppressLint("AddJavascriptInterface")
    private void initWebView() {

        // The no-login overlay is set once here from the current login state; afterwards only the
        // login and logout events change it.
        boolean login = UserManager.getInstance().isUserLogin();
        mNoLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        // A web view left from an earlier call is destroyed before the new one replaces the field.
        if (webView != null) {
            WebViewUtils.destroyWebView(webView);
        }
        webView = new SubscribeWebView(this, activity);
        // The bridge is registered under SUBSCRIBE_LIST_JS_INTERFACE, the name by which the page's
        // JavaScript reaches it.
        SubscribeJsBridge jsBridge = new SubscribeJsBridge(this.activity);
        webView.addJavascriptInterface(
                jsBridge, SubscribeJsBridge.SUBSCRIBE_LIST_JS_INTERFACE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Index 0 puts the web view first in the container, so any other children of the container
        // draw above it.
        mContainer.addView(webView, 0, lp);
        webView.setWebViewClient(new SubscribeWebViewClient(SubscribeListFragment.this));
        webView.setWebChromeClient(new SubscribeWebChromeClient(SubscribeListFragment.this));
        webView.loadUrl(url);

        // A tap on the empty view reloads the current url without rebuilding it, through
        // ReloadSubscriber.
        addSubscription(ViewClickObservables.clicks(mEmptyView)
                .subscribe(new ReloadSubscriber(SubscribeListFragment.this)));

        // Long clicks on the web view get no-op next and error actions, so each one is received
        // and dropped.
        addSubscription(RxView.longClicks(webView)
                .subscribe(VoidResultAction.getInstance(), ErrorResultAction.getInstance()));

        addSubscription(ViewClickObservables.clicks(mLogin)
                .subscribe(new LoginSubscriber(SubscribeListFragment.this)));
    }

    @Override
    public void onDestroy() {
        // Destroyed before super.onDestroy, while the fragment still holds the reference.
        if (webView != null) {
            WebViewUtils.destroyWebView(webView);
        }
        super.onDestroy();
    }

    /**
     * Null until initWebView runs; each later call destroys the old instance and replaces it.
     */
    YDWebView webView;

    final void unsubscribeSubscriptions() {
        if (webView != null) {
            // Blanks the page but keeps the web view, so a later reload can load into it again;
            // used on logout and on a load error.
            webView.loadUrl("about:blank");
        }
    }

    final void refreshUrl() {
        String uid = UserManager.getInstance().getUid();
        // For example, uid 42 gives a url ending in loginMemberId=42; a null uid is formatted as
        // the text null.
        url = String.format(Locale.CHINA, URL_FORMAT, uid);
    }

    /**
     * 页面可见时上报统计
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before the fragment is attached, so the count is sent only once it
        // is added and has an activity.
        if (isVisibleToUser && activity != null && isAdded()) {
            countClick("资讯-订阅");
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CodeOnlyEvent event) {
        // 登录成功的时候显示页面
        mNoLogin.setVisibility(View.GONE);
        // Reloads after the delay, when the url is rebuilt so it carries the newly logged-in uid.
        scheduleReload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(StartupEventPoster event) {
        // 退出登录的时候清空页面
        mNoLogin.setVisibility(View.VISIBLE);
        // Logout blanks the page instead of leaving content loaded for the previous uid.
        unsubscribeSubscriptions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EmptyEventFour event) {
        scheduleReload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CircleFollowEvent event) {
        // Reloads only for a successful follow while this fragment's activity is not on top, such
        // as a follow made on another screen; a follow made while this activity is on top causes
        // no reload.
        if (event.getFollowResult().isSuccess() &&
                !ActivityLauncher.isActivityOnTop(activity.getClass())) {
            // 非当前界面 && 关注成功时刷新当前页面
            scheduleReload();
        }
    }

    private void scheduleReload() {
        // Observable.timer emits a single 0L after 300 ms; the composed transformer decides which
        // thread ReloadPageSubscriber runs on, and that must be the main thread for its web view
        // calls.
        addSubscription(Observable
                .timer(300L, TimeUnit.MILLISECONDS)
                .compose(ApiTransformers.applyObserveOnMain())
                .subscribe(new ReloadPageSubscriber(SubscribeListFragment.this)));
    }
}
