/*
 * Shows the privacy policy by loading a Chinese or English page, chosen from the base class's
 * language setting, with caching disabled.
 */
package com.zensalio.drug.activity;

import android.os.Bundle;
import android.webkit.WebSettings;

import com.zensalio.drug.framework.ZensalioService;
import com.zensalio.drug.R;

public class PrivacyPolicyAcitivity extends StaticHTMLActivity {

    @Override
    public void loadChinese() {
        // 加载中文隐私政策
        _webview.loadUrl(ZensalioService.SERVICE_PRIVACY_CN);
    }

    // 加载英文隐私政策
    @Override
    public void loadEnglish() {
        _webview.loadUrl(ZensalioService.SERVICE_PRIVACY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigationBar.setCenterText(
                getResources().getString(R.string.settings_privacybtn_text));
        // Set before loadData, so this load is fetched without using the WebView cache.
        _webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        loadData();
    }
}
