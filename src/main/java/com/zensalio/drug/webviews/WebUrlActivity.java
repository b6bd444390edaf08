/*
 * Activity that shows a URL in the base web screen, with an optional share button and a title set
 * from the page. The static start methods put the url and flags into the Intent. onCreate reads
 * those flags, onResumeFragments sets up the WebView once, and onBackPressed can open the main
 * screen instead of going back.
 */
package com.zensalio.drug.webviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.android.common.util.ActivityLauncher;
import com.android.common.util.ScreenUtil;
import com.android.common.util.StringUtils;
import com.android.common.util.WebViewUtils;
import com.android.customviews.widget.AppBar;
import com.base.BaseUrlActivity;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.zensalio.drug.ui.main.MainActivity;
import com.zensalio.drug.util.ViewClickObservables;

public class WebUrlActivity extends BaseUrlActivity implements IWeiboHandler.Response, TitleSettable {
    private static final String TAG = "WebUrlActivity";
    /**
     * Filled by WebUrlActivity_ViewBinding, and must already be bound when onCreate dereferences
     * it.
     */
    @BindView(com.zensalio.drug.R.id.app_navbar)
    public AppBar navigationBar;
    /**
     * Intent extra key; when it is absent, onCreate treats sharing as on.
     */
    public static final String KEY_SHARE_ENABLE = "share";
    /**
     * Reference to this activity, handed to the share-click subscriber.
     */
    WebUrlActivity self;
    /**
     * When true, back opens MainActivity and closes this screen; it stays false unless the Intent
     * carries KEY_BACK_TO_HOME.
     */
    private boolean backToHome;
    private static final String KEY_BACK_TO_HOME = "_backToHome";

    public static void start(Context context, String url) {
        start(context, url, true);
    }

    /**
     * An empty url starts nothing, here and in the other start methods.
     */
    public static void start(Context context, String url, boolean shareEnable) {
        if (!StringUtils.isEmpty(url)) {
            Intent intent = new Intent(context, WebUrlActivity.class);
            intent.putExtra("url", url);
            intent.putExtra(KEY_SHARE_ENABLE, shareEnable);
            context.startActivity(intent);
        }
    }

    /**
     * No share flag is added, so the new screen shows the share button; the calling activity
     * finishes right after starting it.
     */
    public static void startAndFinish(Activity activity, String url) {
        if (!StringUtils.isEmpty(url)) {
            Intent intent = new Intent(activity, WebUrlActivity.class);
            intent.putExtra("url", url);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * No share flag is added here either. withFlag adds FLAG_ACTIVITY_NEW_TASK, which Android
     * requires when the context is not an Activity.
     */
    public static void start(Context context, String url, boolean backToHome, boolean withFlag) {
        if (!StringUtils.isEmpty(url)) {

            Intent intent = new Intent(context, WebUrlActivity.class);
            intent.putExtra("url", url);
            intent.putExtra(KEY_BACK_TO_HOME, backToHome);
            if (withFlag) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Checking hasExtra keeps the field's default of false when the key is missing.
        if (intent.hasExtra(KEY_BACK_TO_HOME)) {
            backToHome = intent.getBooleanExtra(KEY_BACK_TO_HOME, false);
        }

        self = this;
        if (intent.getBooleanExtra(KEY_SHARE_ENABLE, true)) {
            // navigationBar is used right after super.onCreate, so it must be bound by the time
            // that call returns.
            navigationBar.setRightImage(com.zensalio.drug.R.drawable.drug_detail_right_icon);
            // 右上角分享按钮的宽高
            View imageView = navigationBar.getRightImageView();
            // 修改分享按钮大小为 35 dp
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            // 35 dp is converted to pixels once and used as both the width and the height.
            lp.width = lp.height = ScreenUtil.dpToPx(35.0f);
            imageView.setLayoutParams(lp);
            // 右上角分享按钮点击监听
            ViewClickObservables.clicks(navigationBar.getRightImageView())
                    .subscribe(new ShareCollectionSubscriber(self));
        }
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {

    }

    @Override
    public void setTitle(CharSequence tiltle) {
        if (navigationBar != null) {
            navigationBar.setCenterText(tiltle.toString());
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The mIsResumed flag makes this setup run only on the first resume; it is set to true at
        // the end, so later resumes skip the block.
        if (!mIsResumed) {
            WebViewUtils.initSettings(mWebView);
            // 文件下载
            WebViewUtils.setDownloadListener(mWebView, new DownloadStartListener(this));
            NewsContentUtil.INSTANCE.extractFxFromWebView(mWebView);
            mIsResumed = true;
        }
    }

    @Override
    public void onBackPressed() {
        // The home path replaces the normal back behaviour entirely, so the back stack below this
        // screen is not returned to.
        if (backToHome) {
            ActivityLauncher.launch(this, MainActivity.class);
            finish();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public String getFriendlyPageName() {
        return "静态页面";
    }
}
