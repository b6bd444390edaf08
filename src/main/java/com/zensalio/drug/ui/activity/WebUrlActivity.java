/*
 * Web page activity built on BaseUrlActivity. It reads a "tag" from the inherited bundle and
 * configures the inherited webview whenever fragments resume. Back presses go first to the current
 * back-handling fragment; if it does not consume them, tag 1 notifies Utility and finishes, and
 * any other tag falls back to the default behaviour.
 */
package com.zensalio.drug.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;

import com.zensalio.drug.util.Utility;

public class WebUrlActivity extends BaseUrlActivity {

    /**
     * Defaults to 0 when absent; only the value 1 changes back handling.
     */
    private int bundleTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundleTag = bundle.getInt("tag", 0);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Reapplied on every resume. Wide viewport plus overview mode fits the page to the screen
        // width.
        WebSettings settings = this._webview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        _webview.setWebViewClient(new PageWebViewClient(this));
        _webview.setWebChromeClient(new PageChromeClient(this));
    }


    @Override
    public void onBackPressed() {
        // 返回键先交给当前片段处理
        if (mBackHandedFragment == null || !mBackHandedFragment.handleBackPressed()) {
            // Tag 1 skips super.onBackPressed and closes the activity directly after the
            // notification.
            if (bundleTag == 1) {
                Utility.onWebPageClosed();
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }


}
