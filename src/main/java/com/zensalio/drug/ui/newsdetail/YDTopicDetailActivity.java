/*
 * Activity that shows a topic page in a web view created at runtime, with a JavaScript bridge that
 * lets the page open news detail screens. onCreate reads the URL from the intent, builds the views
 * and wires the web view clients, pull-to-refresh and share clicks. It then loads the URL, or
 * shows the empty view when offline. The page is refreshed through a script call on a
 * CodeOnlyEvent or on an OK result for request code 111. Back navigation walks the web view
 * history before leaving.
 */
package com.zensalio.drug.ui.newsdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.android.common.util.WebViewUtils;
import com.android.customviews.refresh.PtrCustomLayout;
import com.android.customviews.widget.BottomBar;
import com.android.customviews.widget.CommonNavBarView;
import com.base.BaseActivity;
import com.base.BaseSwipeBackActivity;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CodeOnlyEvent;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.NavBarStyler;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.widget.YDWebView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YDTopicDetailActivity extends BaseSwipeBackActivity {

    /**
     * Object exposed to page scripts under INTERFACE_NAME; only methods annotated with
     * JavascriptInterface are callable from the page. It holds the activity weakly, so the web
     * view does not keep that activity reachable.
     */
    private static class JsInterface {
        final WeakReference<BaseActivity> activityRef;
        static final String INTERFACE_NAME = "drug_app";

        public JsInterface(BaseActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @JavascriptInterface
        public void openNews(String url, String title, String img) {
            // Calls that arrive after the activity has been collected are dropped.
            if (activityRef.get() != null) {
                YDNewsDetailActivity.start(activityRef.get(), url, title, img);
            }
        }

        // called from the page's script by this exact name
        @JavascriptInterface
        public void aaa() {
            UiThreadUtils.showToast("aaa");
        }
    }

    /**
     * Intent extra carrying the page URL; start writes it, and onCreate reads it back into url.
     */
    public static final String KEY_URL = "KEY_URL";

    @BindView(R.id.webContainer)
    FrameLayout mWebContainer;

    YDWebView webView;

    String url;

    @BindView(R.id.app_navbar)
    CommonNavBarView mNavBarView;
    @BindView(R.id.botton_bar)
    BottomBar mBottomBar;

    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;

    @BindView(R.id.detail_view)
    RelativeLayout mDetailView;


    @BindView(R.id.load_more_list_view_ptr_frame)
    PtrCustomLayout mLoadMoreListViewPtrFrame;

    YDTopicDetailActivity activity;



    boolean isFirstLoad = true;

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity,YDTopicDetailActivity.class);
        intent.putExtra(KEY_URL,url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cy_news_detail_ptr_layout_without_comment);
        activity = this;
        // Reads the URL extra into url; this must come before loadContent, which loads that field.
        unsubscribeSubscriptions();
        // initViews creates webView, which setupListeners and loadContent both use, so this order
        // is required.
        initViews();
        setupListeners();
        loadContent();
    }

    private void unsubscribeSubscriptions() {
        url = getIntent().getStringExtra(KEY_URL);
    }

    private void initViews() {
        setupWebView();
        setupNavBar();
        hideBottomBar();
    }

    private void setupWebView() {
        webView = new YDWebView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Index 0 places the web view beneath any other children of the container.
        mWebContainer.addView(webView, 0, params);

        webView.addJavascriptInterface(new JsInterface(this), JsInterface.INTERFACE_NAME);
    }

    private void setupNavBar() {
        NavBarStyler.applyNavBarStyle(mNavBarView);
        mNavBarView.setCenterTextColor(UiThreadUtils.getColor(R.color.black));

        ViewClickObservables.clicks(mNavBarView.getRightContainer())
                .subscribe(new TopicShareSubscriber(this));
    }

    private void hideBottomBar() {
        mBottomBar.setVisibility(View.GONE);
    }


    private void setupListeners() {
        webView.setWebViewClient(new TopicWebViewClient(this,activity,false,""));
        webView.setWebChromeClient(new TopicChromeClient(this));

        // Horizontal drags do not start a pull, which leaves sideways gestures to the page.
        mLoadMoreListViewPtrFrame.disableWhenHorizontalMove(true);
        mLoadMoreListViewPtrFrame.setPtrHandler(new TopicRefreshHandler(this));

        ViewClickObservables.clicks(mBottomBar.getShareContainer())
                .subscribe(new TopicShareDialogSubscriber(this));
    }


    private void loadContent() {
        // Offline, the URL is never requested: the empty view is shown and the detail view is
        // hidden.
        if (!AppNetworkUtils.checkNetwork(activity)) {
            switchContent(View.VISIBLE, View.GONE);
        } else {
            webView.loadUrl(url);
        }
    }

    final void switchContent(int emptyVisible, int detailVisible) {
        // Does nothing if either view is not bound.
        if (mEmptyView != null && mDetailView!=null) {
            mEmptyView.setVisibility(emptyVisible);
            mDetailView.setVisibility(detailVisible);
        }
    }


    @Override
    public void onBackPressed() {
        // Back first steps through pages opened inside the web view; only when there is no history
        // does it close the activity.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeOnlyEvent event) {
        reloadPage();
    }

    private void reloadPage() {
        if (webView != null) {
            // Runs the page's own relice function instead of reloading the URL, so the page
            // decides what to refresh.
            webView.loadUrl("javascript:relice()");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 111 together with RESULT_OK triggers the script reload; any other
        // result gets only the base handling.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            reloadPage();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            WebViewUtils.destroyWebView(webView);
        }
        super.onDestroy();
    }

    @Override
    public String getFriendlyPageName() {
        return "专题详情";
    }

}
