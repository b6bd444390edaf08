/*
 * Shows the invoice web page inside BaseUrlActivity's WebView, setting the app-bar title in
 * onCreate. The locale-specific URL is loaded on the first onResumeFragments only; the inherited
 * mIsResumed flag blocks reloads on later resumes.
 */
package com.zensalio.drug.ui.bean_exchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.android.common.util.LocaleUtil;
import com.android.customviews.widget.AppBar;
import com.base.BaseUrlActivity;
import com.zensalio.api.ZensalioService;

public class InvoiceActivity extends BaseUrlActivity {
    @BindView(com.zensalio.drug.R.id.app_navbar)
    public AppBar mAppBar;

    /**
     * Launches the activity with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title is read from a string resource so it follows the app's language.
        mAppBar.setCenterText(UiThreadUtils.getString(com.zensalio.drug.R.string.invoce));
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        // mIsResumed is set to true after the first load, so returning to this screen keeps the
        // current page instead of reloading it.
        if (!mIsResumed) {
            if (LocaleUtil.isChineseLocale(this)) {
                mWebView.loadUrl(ZensalioService.SERVICE_INVOICE_CN);
            } else {
                mWebView.loadUrl(ZensalioService.SERVICE_INVOICE);
            }

            mIsResumed = true;
        }
    }

    @Override
    public String getFriendlyPageName() {
        // Fixed page name returned to the base class for this screen.
        return "发票入口页面";
    }
}
