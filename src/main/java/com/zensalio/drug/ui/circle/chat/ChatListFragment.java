/*
 * Shows the chat conversation list as a web page in a WebView that the fragment creates itself,
 * with the empty view doubling as a retry surface. The page URL carries the current user's id and
 * token. ChatWebViewClient shows the empty view when a load fails, and ReloadSubscriber rebuilds
 * the URL and reloads when the empty view is tapped. A script bridge lets the page read the token,
 * open a ChatActivity for one conversation and post the unread count as a sticky badge event.
 */
package com.zensalio.drug.ui.circle.chat;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.android.common.util.WebViewUtils;
import com.android.customviews.widget.AppBar;
import com.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.zensalio.drug.R;
import com.zensalio.drug.event.BadgeCountEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.widget.YDWebView;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class ChatListFragment extends BaseFragment {

    private static final String CHAT_LIST_URL = "https://ugc.example/snsPros/chatMsg/chatMsgIndexList?memberId=%s&token=%s";

    @BindView(R.id.app_navbar)
    AppBar mAppBar;

    @BindView(R.id.container)
    FrameLayout mContainer;

    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;

    YDWebView webView;

    public static Fragment newInstance() {
        Fragment fragment = new ChatListFragment();
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circle_to_report_layout, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mAppBar.setVisibility(View.GONE);

        // webView stays null until this method has run, which is why onDestroy checks it before
        // destroying.
        webView = new YDWebView(activity);
        webView.addJavascriptInterface(new JsBridge(activity), JsBridge.INTERFACE_NAME);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Index 0 puts the WebView beneath the container's existing children in drawing order.
        mContainer.addView(webView, 0, layoutParams);

        webView.setWebViewClient(new ChatWebViewClient(this));
        // VoidAction ignores long presses, and ListFragmentErrorAction gives the stream an error
        // handler that does nothing.
        addSubscription(RxView.longClicks(webView).subscribe(VoidAction.get(), ListFragmentErrorAction.get()));

        webView.setWebChromeClient(new ChatWebChromeClient(this));

        webView.loadUrl(buildUrl());

        /*点击空数据显示，空数据处理*/
        addSubscription(ViewClickObservables.clicks(mEmptyView).subscribe(new ReloadSubscriber(this)));
    }

    @Override
    public void onDestroy() {
        if (webView != null) WebViewUtils.destroyWebView(webView);
        super.onDestroy();
    }

    /**
     * UserManager is read on every call, so each reload uses the id and token current at that
     * moment.
     */
    final String buildUrl() {
        return String.format(Locale.CHINA, CHAT_LIST_URL, UserManager.getInstance().getUid(),
                UserManager.getInstance().getToken());
    }

    /**
     * Page scripts see this object under INTERFACE_NAME; it holds the activity only through a
     * WeakReference, so the bridge does not keep a finished activity reachable.
     */
    private static class JsBridge {

        static final String INTERFACE_NAME = "drug_app";
        final WeakReference<Activity> activityRef;

        public JsBridge(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @JavascriptInterface
        public String getToken() {
            return UserManager.getInstance().getToken();
        }

        @JavascriptInterface
        public void openDetail(String userId, String toCheck, String chatId) {
            // If the activity has already been collected, the request is dropped without opening
            // anything.
            if (activityRef.get() != null) {
                ChatActivity.start(activityRef.get(), userId, toCheck, chatId);
            }
        }

        @JavascriptInterface
        public void refreshUnreadPrivateMessageCount(int count) {
            // A sticky post keeps the latest count available to subscribers that register later.
            EventBus.getDefault().postSticky(new BadgeCountEvent(-1, count));
        }
    }
}
