/*
 * Hosts a Youzan web storefront inside the app. It picks a store URL, builds a YouzanBrowser into
 * a container, and wires the share, reload, file-chooser and back handling, then loads the page
 * once creation finishes. onCreate binds views and resolves the URL before initViews, because
 * setupBrowser needs mWebContainer and the later steps need browser. onPostCreate then loads the
 * URL. Login tokens reach the browser when an EmptyEventFive arrives, and back presses walk the
 * page history before leaving.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.WebViewUtils;
import com.android.customviews.widget.CommonNavBarView;
import com.base.BaseActivity;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.zensalio.drug.R;
import com.zensalio.drug.event.EmptyEventFive;
import com.zensalio.drug.manager.YouzanManager;
import com.zensalio.drug.manager.YouzanTokenManager;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.NavBarStyler;
import com.zensalio.drug.util.ShareHelper;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.widget.bttom_share.ShareCollection;
import com.youzan.sdk.YouzanToken;
import com.youzan.sdk.web.plugin.YouzanBrowser;
import com.youzan.sdk.web.plugin.YouzanClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YouzanActivity extends BaseActivity implements IWeiboHandler.Response {


  // ~ Fields
  // -----------------------------------------------------------------------------------------
  private static final String TAG = "YouzanActivity";
  /**
   * Intent extra read first by resolveStoreUrl.
   */
  public static final String KEY_STORE_URL = "STORE_URL";
  private static final int REQUEST_CODE = 0x101;

  /**
   * Last fallback in resolveStoreUrl, used when neither the extra nor sStoreUrl supplies a URL.
   */
  public static final String YOUZAN_URL = "https://h5.youzan.com/v2/showcase/homepage?alias=YOUR_SHOP_ALIAS";

  /**
   * Process-wide second choice for the store URL, used only when it is non-empty.
   */
  public static String sStoreUrl;

  /**
   * Always this same activity, so static helpers such as onShareItemClick and handleClick can
   * reach it.
   */
  YouzanActivity activity;

  @BindView(R.id.webContainer) FrameLayout mWebContainer;

  @BindView(R.id.app_navbar) CommonNavBarView mAppNavbar;
  @BindView(R.id.empty_view) LinearLayout mEmptyView;

  private String storeUrl;

  YouzanBrowser browser;

  // ~ Static Method
  // -----------------------------------------------------------------------------------------
  public static void start(Context context) {
    start(context, null);
  }

  public static void start(Context context, String storeUrl) {
    Intent intent = new Intent(context, YouzanActivity.class);
    // A null URL adds no extra, so resolveStoreUrl falls back to sStoreUrl or YOUZAN_URL.
    if (storeUrl != null) {
      intent.putExtra(KEY_STORE_URL, storeUrl);
    }
    context.startActivity(intent);
  }

  // ~ Methods
  // -----------------------------------------------------------------------------------------

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_youzan_detail);
    // Views must be bound before initViews, because setupBrowser adds the browser to
    // mWebContainer.
    ButterKnife.bind(this);
    this.activity = this;
    resolveStoreUrl();
    initViews();
  }

  @Override protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    loadStoreUrl();
  }

  final void loadStoreUrl() {
    // An extra that is present but empty leaves storeUrl empty, because resolveStoreUrl takes the
    // extra as is, and then no page is loaded.
    if (!TextUtils.isEmpty(this.storeUrl)) {
      this.browser.loadUrl(this.storeUrl);
    }
  }

  private void initViews() {
    setupBrowser();
    setupNavBar();
    setupListeners();
  }

  private void setupNavBar() {

    NavBarStyler.applyNavBarStyle(this.mAppNavbar);

    addSubscription(
        ViewClickObservables.clicks(mAppNavbar.getRightImage())
            .subscribe(new YouzanSharePageSubscriber(this))
    );

  }

  private void setupBrowser() {
    this.browser = new YouzanBrowser(this.activity);
    // LOAD_NO_CACHE makes every page load come from the network rather than the WebView cache.
    this.browser.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.MATCH_PARENT);
    // Index 0 puts the browser beneath any other child of the container.
    this.mWebContainer.addView(this.browser, 0, params);

    // The browser is itself the YouzanClient, so auth, chooser and share events from the page
    // reach this activity.
    subscribeClientEvents(this.browser);
  }

  private void resolveStoreUrl() {
    Intent intent = getIntent();
    // Order of choice: the intent extra, then a non-empty sStoreUrl, then YOUZAN_URL.
    if (AppNetworkUtils.hasIntentExtra(intent, KEY_STORE_URL)) {
      this.storeUrl = intent.getStringExtra(KEY_STORE_URL);
    } else if (!TextUtils.isEmpty(sStoreUrl)) {
      this.storeUrl = sStoreUrl;
    } else {
      this.storeUrl = YOUZAN_URL;
    }
  }


  private void setupListeners() {

    this.browser.setWebViewClientDelegate(new YouzanWebViewClient(this));
    this.browser.setWebChromeClientDelegate(new WebChromeClient());
    addSubscription(
        ViewClickObservables.clicks(this.mEmptyView)
            .subscribe(new YouzanReloadSubscriber(this))
    );
    addSubscription(
        com.jakewharton.rxbinding.view.RxView.longClicks(browser)
            .subscribe(YouzanSuccessAction.getInstance(), YouzanErrorAction.getInstance())
    );

  }

  static void handleSuccess(Void ignored) {
  }

  static void handleError(Throwable throwable) {
  }

  private void subscribeClientEvents(YouzanClient client) {
    client.subscribe(new YouzanAuthEvent(this));
    client.subscribe(new YouzanChooserEvent(this));
    client.subscribe(new YouzanShareEvent(this));
  }

  final void showShareDialog(String title, String desc, String url, String coverImg) {
    ShareCollection shareCollection = ShareHelper.newsShare(title, desc, url, coverImg);
    // The listener gets the same ShareCollection, so the item that is clicked shares exactly what
    // the dialog was built from.
    ShareHelper.showShareDialog(this.activity, shareCollection, YouzanShareItemClickListener.create(this, shareCollection));
  }

  static void onShareItemClick(YouzanActivity activity, ShareCollection shareCollection, RecyclerView recyclerView,
                               View itemView, int position, long id) {
    TextView textView = (TextView) itemView.findViewById(R.id.text);
    // The tapped item's text view must carry an Integer tag naming the target, or the cast throws.
    ShareHelper.shareTo(activity.activity, (Integer) textView.getTag(), shareCollection);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // REQUEST_CODE steps back on RESULT_CANCELED; any other request code
    // (a file chooser's) goes to receiveFile with whatever was picked.
    if (REQUEST_CODE == requestCode) {
      if (resultCode == RESULT_CANCELED) {
        this.browser.goBack();
      }
    } else {
      this.browser.receiveFile(requestCode, data);
    }
  }

  @Override public void onBackPressed() {
    // When the page can go back and is not about:blank, the activity stays and shows a black close
    // text on the nav bar, once. Otherwise the default back runs.
    if (this.browser.pageGoBack()) {
      if (!"about:blank".equals(this.browser.getUrl())) {
        if (!this.mAppNavbar.isLeftTextToRightVisible()) {
          this.mAppNavbar.setLeftTextToRightColor(R.color.black);
          this.mAppNavbar.setLeftTextToRight(R.string.left_text_close, YouzanClickListener.create(this));
        }
        return;
      }
    }
    super.onBackPressed();
  }

  static void handleClick(YouzanActivity activity, View v) {
    // Finishes the activity whatever the page history is; this is the handler behind the close
    // text.
    if (activity.activity != null) {
      activity.activity.finish();
    }
  }

  @Override public void onResponse(BaseResponse baseResponse) {

  }

  @Override protected void onDestroy() {
    // The WebView is torn down before super.onDestroy.
    if (this.browser != null) {
      WebViewUtils.destroyWebView(this.browser);
      WebViewUtils.disableLayer(this.browser);
    }
    super.onDestroy();
  }

  @Override protected boolean isRegisterEventBus() {
    return true;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EmptyEventFive event) {
    syncLoginToken();
  }

  final void syncLoginToken() {
    // A cached token is pushed straight into the browser; without one, a token request is added to
    // this activity's subscriptions.
    YouzanToken token = YouzanTokenManager.INSTANCE.getToken();
    if (token != null) {
      browser.sync(token);
    } else {
      addSubscription(YouzanManager.activityLoginToken());
    }
  }

  public static boolean ensureYouZan(Context context, String url) {
    boolean isUp;
    if (url.contains("youzan")) {
      isUp = false;
      start(context, url);
    } else {
      isUp = true;
    }
    return isUp;
  }

}
