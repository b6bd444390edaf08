/*
 * Settings screen that titles its navigation bar and shows the about page in the inherited web
 * view. It picks the Chinese or the default address from the device locale.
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

/**
 * 关于页面
 */
public class AboutZensalioActivity extends BaseUrlActivity {

    @BindView(R.id.app_navbar)
    public AppBar navigationBar;

    /**
     * Launches the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutZensalioActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigationBar.setCenterText(UiThreadUtils.getString(R.string.settings_aboutbtn_text));
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // onResumeFragments runs on every resume, so this flag lets only the first pass load the
        // page; once it is true, returning to the screen does not reload it.
        if(!mIsResumed){
            if(LocaleUtil.isChineseLocale(this)){
                mWebView.loadUrl(ZensalioService.SERVICE_ABOUT_CN);
            }else{
                mWebView.loadUrl(ZensalioService.SERVICE_ABOUT);
            }
            mIsResumed = true;
        }

    }

    @Override
    public String getFriendlyPageName() {
        return "关于药渡界面";
    }
}
