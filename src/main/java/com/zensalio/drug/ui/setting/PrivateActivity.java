/*
 * Shows the privacy policy in the web view provided by the URL activity base class. onCreate sets
 * the app-bar title; on the first onResumeFragments it loads the Chinese-language URL when the
 * device locale is Chinese and the general URL otherwise, then sets mIsResumed so later resumes do
 * not reload the page.
 */
package com.zensalio.drug.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.android.common.util.LocaleUtil;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.widget.AppBar;
import com.base.BaseUrlActivity;
import com.zensalio.api.ZensalioService;
import com.zensalio.drug.R;

public class PrivateActivity extends BaseUrlActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PrivateActivity.class));
    }

    @BindView(R.id.app_navbar)
    public AppBar navigationBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // navigationBar is already bound by this point because super.onCreate has run.
        navigationBar.setCenterText(UiThreadUtils.getString(R.string.settings_privacybtn_text));
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The page is loaded only while mIsResumed is false, so coming back to this screen keeps
        // the current page and scroll position.
        if (!mIsResumed) {
            if (LocaleUtil.isChineseLocale(this)) {
                mWebView.loadUrl(ZensalioService.SERVICE_PRIVACY_CN);
            } else {
                mWebView.loadUrl(ZensalioService.SERVICE_PRIVACY);
            }
            mIsResumed = true;
        }
    }
    @Override
    public String getFriendlyPageName() {
        // Fixed page label reported through getFriendlyPageName.
        return "隐私政策页面";
    }
}
