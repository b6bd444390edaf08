/*
 * Shows the About page in the inherited web view, supplying the Chinese and English page URLs
 * through the loadChinese and loadEnglish overrides.
 */
package com.zensalio.drug.activity;

import android.os.Bundle;
import android.webkit.WebSettings;

import com.zensalio.drug.framework.ZensalioService;
import com.zensalio.drug.R;

public class AboutActivity extends StaticHTMLActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigationBar.setCenterText(getResources().getString(R.string.settings_aboutbtn_text));
        // Caching is turned off before loadData so the page is fetched from the network each time.
        _webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        loadData();
    }
    @Override
    public void loadChinese(){
        _webview.loadUrl(ZensalioService.SERVICE_ABOUT_CN);
    }
    @Override
    public void loadEnglish(){
        _webview.loadUrl(ZensalioService.SERVICE_ABOUT);
    }
}
