package com.zensalio.drug.ui.main.personal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.util.Logger;
import com.android.common.util.WebViewUtils;
import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.ShareHelper;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.widget.YDWebView;
import com.zensalio.drug.widget.bttom_share.ShareCollection;

/**
 * 积分商城：the points shop page under the "url" extra, with a bridge for the page's script (login,
 * copy a code, show another address) and the user's credits taken over from the page.
 */
public class YDCreditActivity extends BaseActivity {

    static final String EXTRA_URL = "url";
    static final String JS_INTERFACE_NAME = "duiba_app";
    /**
     * Reads the credits the page shows; empty when it shows none.
     */
    private static final String CREDITS_SCRIPT =
            "(function(){var e=document.getElementById('credits');return e?e.textContent:'';})()";

    @BindView(R.id.app_navbar)
    AppBar mAppNavbar;
    @BindView(R.id.webContainer)
    FrameLayout mWebContainer;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;

    WebView mWebView;
    String url;
    /**
     * Set when the user leaves for the login screen; the page is reloaded on the way back.
     */
    boolean refreshOnResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        url = getIntent().getStringExtra(EXTRA_URL);

        mWebView = new YDWebView(this);
        mWebContainer.addView(mWebView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebViewUtils.initSettings(mWebView);
        mWebView.addJavascriptInterface(new WebBridge(this), JS_INTERFACE_NAME);
        mWebView.setWebViewClient(new CreditWebViewClient(this));
        mWebView.setWebChromeClient(new CreditChromeClient(this));

        mAppNavbar.getLeftContainer().setOnClickListener(CreditClickListener.create(this));
        mAppNavbar.getRightContainer().setOnClickListener(CreditClickListener.create(this));
        addSubscription(ViewClickObservables.clicks(mEmptyView)
                .subscribe(CreditValueAction.create(this), CreditErrorAction.getInstance()));

        if (TextUtils.isEmpty(url)) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refreshOnResume) {
            refreshOnResume = false;
            mWebView.post(CreditRefreshRunnable.create(this));
        }
    }

    void onReceivedTitle(WebView view, String title) {
        mAppNavbar.setCenterText(title);
    }

    /**
     * Called when the page's script asks for a login: a user who is not logged in is sent to log in
     * first, one who is gets the page's credits as balance.
     */
    void onPageFinished(WebView view, String pageUrl) {
        if (UserManager.getInstance().ensureLogin(this)) {
            view.evaluateJavascript(CREDITS_SCRIPT, (ValueCallback) CreditValueCallback.getInstance());
        } else {
            refreshOnResume = true;
        }
    }

    /**
     * Web addresses load in place; any other scheme (tel:, mailto:, an app's own) goes to the
     * system.
     */
    boolean shouldOverrideUrlByDuiba(WebView webView, String pageUrl) {
        Uri uri = Uri.parse(pageUrl);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Logger.warn(e);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        WebViewUtils.destroyWebView(mWebView);
        super.onDestroy();
    }

    /**
     * The left of the bar goes back, the right shares the page.
     */
    static void handleClick(YDCreditActivity activity, View v) {
        if (v == activity.mAppNavbar.getLeftContainer()) {
            activity.onBackPressed();
        } else {
            ShareCollection collection = ShareHelper.webViewShare(activity.mWebView);
            ShareHelper.showShareDialog(activity, collection, CreditItemClickListener.create(activity, collection));
        }
    }

    static void handleItemClick(YDCreditActivity activity, ShareCollection collection, RecyclerView recyclerView,
                                View view, int index, long id) {
        TextView textView = view.findViewById(R.id.text);
        ShareHelper.shareTo(activity, (Integer) textView.getTag(), collection);
    }

    /**
     * A tap on the error view loads the page again.
     */
    static void handleValue(YDCreditActivity activity, Void ignored) {
        activity.mEmptyView.setVisibility(View.GONE);
        activity.mWebView.loadUrl(activity.url);
    }

    static void handleError(Throwable throwable) {
        Logger.error("credit page", throwable);
    }

    static void refreshCredit(YDCreditActivity activity) {
        activity.mWebView.reload();
    }

    /**
     * The credits shown by the page become the user's balance.
     */
    static void handleResult(String credits) {
        String digits = credits == null ? "" : credits.replaceAll("[^0-9]", "");
        if (!digits.isEmpty() && UserManager.getInstance().isUserLogin()) {
            UserManager.getInstance().changeIntegral(Integer.parseInt(digits));
        }
    }

    @Override
    public String getFriendlyPageName() {
        return "积分商城";
    }
}
