/*
 * Shows the service agreement in the web view supplied by BaseUrlActivity, under a navigation bar
 * titled from a string resource.
 */
package com.zensalio.drug.user.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.android.common.util.WebViewUtils;
import com.android.customviews.widget.AppBar;
import com.base.BaseUrlActivity;
import com.zensalio.api.ZensalioService;
import com.zensalio.drug.R;
import com.zensalio.drug.webviews.DownloadStartListener;

public class AgreementActivity extends BaseUrlActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AgreementActivity.class));
    }

    @BindView(R.id.app_navbar) public AppBar navigationBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navigationBar.setCenterText(getString(R.string.agreement_title));
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The mIsResumed flag limits the web view setup and the agreement load to the first
        // resume, so coming back to this screen does not reload the page.
        if (!mIsResumed) {
            WebViewUtils.initSettings(mWebView);
            WebViewUtils.setDownloadListener(mWebView, new DownloadStartListener(this));
            mWebView.loadUrl(ZensalioService.AGREEMENT_SERVICE_URL);
            mIsResumed = true;
        }

    }

    @Override
    public String getFriendlyPageName() {
        return "示例资讯用户服务协议";
    }
}
