/*
 * Shows the page whose address comes in the "url" intent extra inside an AdWebViewFragment. It
 * registers itself as the fragment's title callback and exposes the fragment's WebView once
 * fragments have resumed.
 */
package com.base;

import android.os.Bundle;
import android.webkit.WebView;

import com.android.common.util.CloseHelper;
import com.zensalio.drug.R;
import com.zensalio.drug.webviews.AdWebViewFragment;
import com.zensalio.drug.webviews.TitleSettable;

public class BaseUrlActivity extends BaseActivity implements TitleSettable{
    protected static final String KEY_URL = "url";
    protected boolean mIsResumed = false;
    public WebView mWebView;
    private AdWebViewFragment webFragment;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_layout);

        // Null when the extra is missing; it is passed to the fragment as is.
        url = getIntent().getStringExtra(KEY_URL);
        webFragment = AdWebViewFragment.newInstance(url);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, webFragment)
                .commitAllowingStateLoss();
        // The transaction runs asynchronously, so the callback is set before the fragment's
        // lifecycle starts.
        webFragment.setCallback(this);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // mIsResumed is never set in this class, so the WebView reference is refreshed on each
        // resume.
        if (!mIsResumed) {
            mWebView = webFragment.getWebView();
        }
    }


    @Override
    public void onBackPressed() {
        // Back reaches BaseActivity only when CloseHelper does not handle it.
        if (!CloseHelper.handleBack(this)) {
            super.onBackPressed();
        }
    }

    public String getUrl() {
        return url;
    }
}
