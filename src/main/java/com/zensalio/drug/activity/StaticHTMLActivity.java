/*
 * Base for screens that show a single WebView under the navigation bar. onCreate binds the views,
 * and loadData then calls the subclass's loadChinese or loadEnglish hook, chosen by the language
 * field.
 */
package com.zensalio.drug.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zensalio.drug.R;
import com.zensalio.drug.widget.CommonNavBarView;

public class StaticHTMLActivity extends UMengJPushBaseFragmentActivity {
    public ProgressBar webView_progress;
    public WebView _webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_based);
        navigationBar = ((CommonNavBarView) findViewById(R.id.app_navbar));
        navigationBar.setVisibility(View.VISIBLE);
        webView_progress = ((ProgressBar) findViewById(R.id.webView_progress));
        // Subclasses use _webview and navigationBar after super.onCreate returns, so these must be
        // bound here.
        _webview = ((WebView) findViewById(R.id.webview));
    }

    /**
     * 根据当前语言加载对应的html
     */
    public void loadData() {
        // language was set in the base onCreate. "cn" selects Chinese, "en" or "US" selects
        // English, and any other value loads nothing.
        if (language.equalsIgnoreCase("cn") || language.equalsIgnoreCase("CN")) {
            loadChinese();
        }
        else if (language.equalsIgnoreCase("en") || language.equalsIgnoreCase("US")) {
            loadEnglish();
        }
    }
}
