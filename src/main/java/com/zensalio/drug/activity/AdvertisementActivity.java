/*
 * Displays the floating ad handed over by the start screen, either as a tappable image with a
 * close button (floatingType 1) or as a page in a web view (floatingType 2), and posts
 * SkipAdRunnable to run four seconds later. Back presses first walk the web view's history. When
 * no history is left, a web ad returns to the main screen, while an image ad falls through to the
 * inherited back handling. Tapping the image closes this screen and navigates according to the
 * ad's navto value.
 */
package com.zensalio.drug.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zensalio.api.ApiUrls;
import com.zensalio.drug.R;
import com.zensalio.model.DrugModel;
import com.zensalio.model.FloatMakMode;
import com.zensalio.util.HandlerHolder;
import com.zensalio.util.HttpClientManager;
import com.zensalio.drug.util.ImageLoader;
import com.zensalio.util.Utility;

public class AdvertisementActivity extends UMengJPushBaseFragmentActivity {
    private FloatMakMode adModel;
    private WebView webView;
    boolean clickedAd = false;
    /**
     * True only for web ads; both back paths use it to choose between returning to main and the
     * inherited behaviour.
     */
    private boolean isWebAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avertis_web);
        // Reads the bundle that AppStartActivity.startAdvertisement builds, with the model stored
        // under the same key.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        adModel = (FloatMakMode) bundle.getSerializable("flaotMak");
        showFloatingAd(adModel);
    }

    private void showFloatingAd(FloatMakMode adModel) {
        // A type other than 1 or 2 changes neither layout, yet the delayed runnable below is still
        // posted.
        int floatingType = adModel.user.floatingType;
        RelativeLayout rl_web = (RelativeLayout) findViewById(R.id.rela_avertis_web);
        RelativeLayout rl_img = (RelativeLayout) findViewById(R.id.rela_avertis_img);
        AQuery finder = new AQuery(this);
        if (floatingType == 1) {
            isWebAd = false;
            rl_img.setVisibility(View.VISIBLE);
            rl_web.setVisibility(View.GONE);
            // AQuery selects the view by id, makes it visible and attaches the click listener in
            // one chain.
            ImageView image = finder.id(R.id.activity_avertis_image)
                    .visible()
                    .clicked(new AdClickListener(adModel.user))
                    .getImageView();
            ImageLoader.getInstance(this).display(image, adModel.user.floatingImg);
            finder.id(R.id.avertis_image_close)
                    .clicked(new CloseAdListener(this));

        } else if (floatingType == 2) {
            isWebAd = true;
            navigationBar.setVisibility(View.VISIBLE);
            rl_web.setVisibility(View.VISIBLE);
            rl_img.setVisibility(View.GONE);
            webView = finder.id(R.id.activity_avertis_webview)
                    .visible()
                    .getWebView();
            configureWebView(webView);
            webView.loadUrl(adModel.user.floatingHtmls);
        }
        // Posted after either branch, 4000 ms after the ad is set up.
        HandlerHolder.getHandler().postDelayed(new SkipAdRunnable(this), 4000);
    }

    private void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // Serves the cached copy whenever one exists and goes to the network only when nothing is
        // cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new AdWebViewClient(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            // the web view only exists for web ads
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else if (isWebAd) {
                Utility.returnToMain(this);
                finish();
            } else {
                handled = super.onKeyDown(keyCode, event);
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Follows the same rules as the back key, except that for web ads finish runs before
     * returnToMain.
     */
    @Override
    public void backClicked(View view) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (isWebAd) {
            finish();
            Utility.returnToMain(this);
        } else {
            super.backClicked(view);
        }
    }

    class AdClickListener implements View.OnClickListener {
        private FloatMakMode.User user;
        DrugModel drugModel;

        public AdClickListener(FloatMakMode.User user) {
            this.user = user;
        }

        @Override
        public void onClick(View v) {
            // finish only schedules the close, so the navigation below still runs. An empty navto
            // closes the ad without going anywhere.
            finish();
            clickedAd = true;
            String navto = user.navto;
            if (TextUtils.isEmpty(navto)) {
                return;
            } else {
                // Unrecognised navto values fall to default and do nothing beyond the close above.
                switch (navto) {
                    case "weburl":
                        String weburl = user.weburl;
                        Utility.openWebUrlWithTag(AdvertisementActivity.this, weburl, 1);
                        break;
                    case "detail":
                        String pmpid = user.pmpid;
                        String url = ApiUrls.getAdDetailUrl();
                        final RequestParams params = new RequestParams();
                        params.addBodyParameter("pmpid", pmpid);
                        // Here this is the listener, not the activity, so the callback receives
                        // the AdClickListener instance.
                        HttpClientManager.getInstance()
                                .send(HttpRequest.HttpMethod.GET, url, params, new AdDetailCallback(this));
                        break;
                    case "list":
                        String list = user.list;
                        Utility.openFilterListFromCodeWithTag(AdvertisementActivity.this, list, 1);
                        break;
                    default:break;
                }
            }
        }
    }
}
