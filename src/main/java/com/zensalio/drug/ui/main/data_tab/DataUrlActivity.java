/*
 * Shows the data tab as a web page in a WebView built in code, for a URL passed in the intent.
 * onCreate binds the views, reads the URL and the download flag, and builds the WebView;
 * onPostCreate then loads the page and attaches the clients and click subscriptions. Title bar
 * visibility and status bar colour come from comparing the current URL with the DataSwitch URL
 * (isHomeUrl), the download flag and a data route. PDF downloads pass through confirm dialogs
 * whose static callbacks lead to downloadPdf, or to a FileProvider view intent. Back presses walk
 * the web history unless the home page is showing, and EmptyEventOne is posted whenever the
 * activity closes.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.HashUtils;
import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.android.common.util.WebViewUtils;
import com.android.customviews.alert.DroidAlert;
import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.zensalio.api.ZensalioApi;
import com.zensalio.api.model.DataSwitch;
import com.zensalio.drug.R;
import com.zensalio.drug.download.DownloadClient;
import com.zensalio.drug.event.EmptyEventOne;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.webviews.NotificationView;
import com.zensalio.drug.widget.YDWebView;

import java.io.File;


public class DataUrlActivity extends BaseActivity implements IWeiboHandler.Response {

    private static final String EXTRA_URL_DATA = "KEY_URL_DATA";
    private static final String EXTRA_DOWNLOAD_PAGE = "DOWNLOAD_PAGE";
    private static final String TAG = "DataUrlActivity";
    private static final String SLASH = "/";
    private static final String HASH_ROUTE = "#/";
    private static final String HASH_INDEX_ROUTE = "#/index/";
    private static final String DATA_ROUTE = "/#/data/";
    private static final String DOWNLOAD_ROUTE_FILES_PATH = "downloadRouteFiles";
    private static final String APP_DOWNLOAD_PDF_PATH = "appdownloadPdf";
    private static final String APP_DOWN_FILES_PATH = "appDownFiles";
    private static final String DOMAIN = "drugdata.example";
    private static final int BLUE_COLOR = Color.parseColor("#1E74DA");
    private static final int WHITE_COLOR = Color.parseColor("#FFFFFF");

    /**
     * Self-reference set in onCreate; the dialog, toast and intent helpers use it as their
     * Context.
     */
    DataUrlActivity activity;
    WebView webView;
    @BindView(R.id.app_navbar) public AppBar navigationBar;
    @BindView(R.id.webContainer) FrameLayout mWebContainer;
    @BindView(R.id.empty_view) LinearLayout mEmptyView;

    /**
     * Stays "" when the intent carries no URL extra, and loadPage then loads that empty string.
     */
    private String url = "";
    /**
     * First set from the URL, then set to true when the extra is true.
     */
    private boolean downloadPage = false;

    public static void start(Context ctx, String url) {
        // Plain pages are not marked as download pages, although the URL check in readIntent can
        // still mark them.
        start(ctx, url, false);
    }

    public static void start(Context ctx, String url, boolean isDownload) {
        final Intent intent = new Intent(ctx, DataUrlActivity.class);
        intent.putExtra(EXTRA_URL_DATA, url);
        // Both extras are read back in readIntent.
        intent.putExtra(EXTRA_DOWNLOAD_PAGE, isDownload);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_h5_layout);
        // Must run before initWebView, which adds the WebView to the bound mWebContainer.
        ButterKnife.bind(this);
        YDStatusBar.setLocationTime();
        YDStatusBar.setBlueStatusBar();
        this.activity = this;
        readIntent();
        initWebView();
    }

    private void initWebView() {
        // Inserted at index 0, so any other children of the container are drawn on top of it.
        webView = new YDWebView(this);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebContainer.addView(webView, 0, params);
        WebViewUtils.initSettings(webView);
        WebSettings settings = webView.getSettings();
        // With multiple windows enabled, WebView asks the WebChromeClient to create new windows
        // instead of loading such links in place.
        settings.setSupportMultipleWindows(true);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so url has been read and webView exists before loading; the
        // listeners are attached after loadUrl is issued.
        loadPage();
        bindListeners();
    }

    final void loadPage() {
        webView.loadUrl(url);
        // Only a home URL gets its blue bars at once; other URLs keep the current bars until
        // refreshStatus runs.
        if(isHomeUrl(url)) {
            setBlueStaus();
            showTitleBar(true);
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        if(AppNetworkUtils.hasIntentExtra(intent, EXTRA_URL_DATA)) {
            url = intent.getStringExtra(EXTRA_URL_DATA);
        }
        // Runs before the extra is read; a true EXTRA_DOWNLOAD_PAGE value marks a download page
        // even when the URL check found none.
        checkDownloadPage(url);
        if(AppNetworkUtils.hasIntentExtra(intent, EXTRA_DOWNLOAD_PAGE)) {
            downloadPage = downloadPage || intent.getBooleanExtra(EXTRA_DOWNLOAD_PAGE, false);
        }
    }

    void checkDownloadPage(String url) {
        // Example: a URL containing "appdownloadPdf" sets the flag to true. An empty URL leaves
        // the flag false.
        if(!TextUtils.isEmpty(url)) {
            downloadPage = url.contains(DOWNLOAD_ROUTE_FILES_PATH) || url.contains(APP_DOWNLOAD_PDF_PATH) || url.contains(APP_DOWN_FILES_PATH);
        }
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {

    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Mirrors the activity title into the custom app bar once it is bound.
        if(navigationBar != null) navigationBar.setCenterText(title.toString());
    }

    @Override
    protected void onDestroy() {
        if(webView != null) {
            // The web view is released before super.onDestroy tears down the activity.
            WebViewUtils.destroyWebView(webView);
            WebViewUtils.disableLayer(webView);
        }
        super.onDestroy();
    }

    @Override
    public String getFriendlyPageName() {
        return "康源数据页面";
    }

    /**
     * 根据传进来的url判断是否是数据首页
     * @param url 需要判断的URL
     * @return 符合首页的URL返回true，反之返回false
     */
    private boolean isHomeUrl(String url) {
        final DataSwitch dataSwitch = DataShowRequest.INSTANCE.getDataSwitch();
        // Returns false when no switch is available either in memory or in storage.
        if(TextUtils.isEmpty(url) || dataSwitch == null) return false;
        return urlMatches(dataSwitch.getUrl(), url);
    }

    /**
     * 判断两个URL是否相等
     * @param url0 数据接口返回的url
     * @param url1 实际打开的url
     * @return 相等返回true，反之返回false
     */
    private boolean urlMatches(String url0, String url1) {
        if(TextUtils.isEmpty(url0) || TextUtils.isEmpty(url1)) return false;
        boolean match;
        if(!url0.endsWith(SLASH))  url0 += SLASH;
        if(!url1.endsWith(SLASH)) url1 += SLASH;
        match = TextUtils.equals(url0, url1);
        if(!match) {
            if(!url0.endsWith(HASH_ROUTE) && url1.endsWith(HASH_ROUTE)) {
                match = TextUtils.equals(url0 + HASH_ROUTE, url1);
            }
            if(!url0.endsWith(HASH_INDEX_ROUTE) && url1.endsWith(HASH_INDEX_ROUTE)) {
                match = TextUtils.equals(url0 + HASH_INDEX_ROUTE, url1);
            }
        }
        return match;
    }

    /**
     * 返回是否下载页面
     * @return true  -> 下载页面
     *         false -> 非下载页面
     */
    public boolean isDownloadPage() {
        return downloadPage;
    }

    /**
     * 判断是否蓝色状态栏 / 蓝色背景
     * @param url 需要判断的URL
     * @return true  -> 使用蓝色状态栏/背景
     *         false -> 使用白色状态栏/背景
     */
    public boolean isBlueStatus(String url) {
        return (!TextUtils.isEmpty(url) && isHomeUrl(url)) || url.contains(DATA_ROUTE);
    }

    public void showTitleBar(boolean show) {
        if(navigationBar != null) {
            // The background is set to blue on every call, whether the bar is shown or hidden.
            navigationBar.setBackgroundColor(BLUE_COLOR);
            navigationBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setWhiteStatus() {
        StatusBarTint.setColor(this, WHITE_COLOR);
    }

    public void setBlueStaus() {
        StatusBarTint.setColor(this, BLUE_COLOR);
    }

    private void bindListeners() {
        // Both clients receive this activity, so they can call back into it, for example through
        // refreshStatus or dowloadUrl.
        webView.setWebViewClient(new DataUrlWebViewClient(this));
        webView.setWebChromeClient(new DataUrlWebChromeClient(this));
        // Clicking the empty view triggers DataUrlReloadSubscriber. Both subscriptions are
        // registered through addSubscription on the base activity.
        addSubscription(ViewClickObservables.clicks(mEmptyView).subscribe(new DataUrlReloadSubscriber(this)));
        addSubscription(com.jakewharton.rxbinding.view.RxView.longClicks(webView)
                .subscribe(DataUrlSuccessAction.getInstance(), DataUrlErrorAction.getInstance()));
    }

    static void handleSuccess(Void ignored) {
    }

    static void handleError(Throwable throwable) {
    }

    final void refreshStatus() {
        // Uses the WebView's current URL, not the url field, so the result follows in-page
        // navigation.
        final String url = webView.getUrl();
        // The title bar shows on the home page and on download pages, and hides elsewhere.
        if(isHomeUrl(url) || isDownloadPage()) showTitleBar(true);
        else showTitleBar(false);
        if(isBlueStatus(url)) setBlueStaus();
        else setWhiteStatus();
    }

    @Override
    public void onBackPressed() {
        // On the home page, back closes the activity even when web history exists. Elsewhere it
        // goes back through the history, and it closes only when no history is left.
        if(isHomeUrl(webView.getUrl())) {
            super.onBackPressed();
            org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyEventOne());
        } else {
            if(webView.canGoBack()) webView.goBack();
            else {
                super.onBackPressed();
                org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyEventOne());
            }
        }
    }

    public void dowloadUrl(String url) {
        // No dialog is shown once the activity is finishing.
        if(activity.isFinishing()) return;
        // Naming the file by the URL's hash maps the same URL to the same local file on every
        // call.
        final String name = HashUtils.hash(url) + ".pdf";
        final String path = ZensalioApi.appDownloadPath + File.separator + name;
        File file = new File(path);
        // A file over 1024 bytes counts as already downloaded and offers open or re-download. A
        // missing file, or one of 512 bytes, gets the plain download confirmation instead.
        if (file.exists() && file.length() > 1024) {
            DroidAlert.DialogData dialogData = new DroidAlert.Builder()
                    .setMessage(name + UiThreadUtils.getString(R.string.file_had_downloaded))
                    .setPositiveButton(UiThreadUtils.getString(R.string.open_it), DataUrlFileClickListener.create(this, file))
                    .setNegativeButton(UiThreadUtils.getString(R.string.redownload), DataUrlDownloadClickListener.create(this, file, url, path))
                    .build();
            DroidAlert.show(activity, dialogData);
        } else {
            final DroidAlert.DialogData dialogData = new DroidAlert.Builder()
                    .setMessage(name)
                    .setPositiveButton(R.string.pdf_xiazai, DataUrlConfirmClickListener.create(this, url, path))
                    .setNegativeButton(R.string.cancel_text, null)
                    .build();
            DroidAlert.show(activity, dialogData);
        }
    }

    static void openFile(DataUrlActivity activity, File file, DialogInterface dialog, int which) {
        final Intent intent = activity.buildOpenPdfIntent(file);
        // Builds the view intent here, then starts it on the UI thread through
        // DataUrlIntentRunnable.
        UiThreadUtils.runOnUiThread(DataUrlIntentRunnable.create(activity, intent));
    }

    static void launchIntent(DataUrlActivity activity, Intent intent) {
        activity.activity.startActivity(intent);
    }

    static void downloadPdfFile(DataUrlActivity activity, File file, String url, String path, DialogInterface dialog, int which) {
        // Removes the old copy before downloading again to the same path.
        file.delete();
        activity.downloadPdf(url, path);
    }

    static void confirmDownload(DataUrlActivity activity, String url, String path, DialogInterface dialog, int which) {
        activity.downloadPdf(url, path);
    }

    final void showBookDisappearedToast() {
        ToastUtil.show(activity, R.string.bookshelf_book_disap);
    }

    final void downloadPdf(String url, String path) {
        Log.d(TAG, "url: " + url + "\npath: " + path);
        // Shows the started notification before the download begins. Progress goes to
        // DataUrlDownloadProgressListener and the result goes to DataUrlDownloadSubscriber, both
        // bound to this activity.
        NotificationView.INSTANCE.showDownloadStarted(path);
        DownloadClient client = new DownloadClient(new DataUrlDownloadProgressListener(this), false);
        client.downloadFile(url, path).subscribe(new DataUrlDownloadSubscriber(this));
    }

    private Intent buildOpenPdfIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets the viewer start from the application Context that is also used for the
        // URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The authority string must match the FileProvider declared for the app, or getUriForFile
        // fails.
        Uri uri = FileProvider.getUriForFile(UiThreadUtils.getContext(), "com.zensalio.drug.fileprovider", file);
        // Grants the PDF viewer read access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/pdf");
        return intent;
    }
}
